package com.talvovan.merchant.stub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON trees (maps, lists, strings, numbers, booleans) and their Moshi reading and writing. */
final class Json {

    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<Object> ANY = MOSHI.adapter(Object.class);
    private static final JsonAdapter<Map<String, Object>> OBJECT =
            MOSHI.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private Json() {
    }

    /** An object from name/value pairs, in order. A null value is left out of the written JSON. */
    static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    /** The {"data": ...} envelope of BaseResponse. */
    static Map<String, Object> data(Object data) {
        return obj("data", data);
    }

    static String write(Object tree) {
        return ANY.toJson(tree);
    }

    /** A request body as an object; an empty body is an empty object, anything else not JSON is 400. */
    static Map<String, Object> readObject(String body) {
        if (body == null || body.isBlank()) {
            return new LinkedHashMap<>();
        }
        try {
            Map<String, Object> map = OBJECT.fromJson(body);
            return map == null ? new LinkedHashMap<>() : map;
        } catch (IOException | RuntimeException e) {
            throw ApiException.badRequest("The body is not a JSON object: " + e.getMessage());
        }
    }

    /** A string field (a number is given as its text), or null. */
    static String string(Map<String, Object> body, String name) {
        Object value = body.get(name);
        if (value == null) {
            return null;
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        if (value instanceof Map || value instanceof List) {
            throw ApiException.badRequest(name + " must be a plain value");
        }
        return value.toString();
    }

    /** A whole-number field (a numeric string is read too), or null. */
    static Long number(Map<String, Object> body, String name) {
        String text = string(body, name);
        if (text == null) {
            return null;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest(name + " must be a whole number");
        }
    }
}
