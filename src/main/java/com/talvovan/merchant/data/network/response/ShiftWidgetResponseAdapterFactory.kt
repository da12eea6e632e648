/*
 * Reads a ShiftWidgetResponse by first scanning a peeked copy of the object for its type, then
 * letting the matching subclass's adapter read the real stream. Writing looks the class up in the
 * same SUBTYPES table and puts the type ahead of the subclass's fields.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Register with Moshi.Builder().add(ShiftWidgetResponseAdapterFactory()).
 *
 * Reads the polymorphic ShiftWidgetResponse by its "type" field and hands the object to the
 * subclass's own adapter; an unknown type is skipped as UnknownWidgetResponse. Writing puts the
 * "type" field back in front of the subclass's fields.
 */
class ShiftWidgetResponseAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returns null for qualified or unrelated types, so Moshi tries the next factory;
        // subclasses fail the raw-type match here.
        if (annotations.isNotEmpty() || Types.getRawType(type) != ShiftWidgetResponse::class.java) {
            return null
        }
        return ShiftWidgetResponseAdapter(moshi).nullSafe()
    }

    private class ShiftWidgetResponseAdapter(private val moshi: Moshi) : JsonAdapter<ShiftWidgetResponse>() {

        private val typeOption = JsonReader.Options.of(TYPE_FIELD)

        override fun fromJson(reader: JsonReader): ShiftWidgetResponse {
            // peekJson reads ahead without consuming, so the reader still sits at the object's
            // opening brace.
            val label = readType(reader.peekJson())
            val subtype = SUBTYPES[label]
            if (subtype == null) {
                // For an unknown or missing type, the whole object is consumed so the surrounding
                // array stays aligned.
                reader.skipValue()
                return UnknownWidgetResponse
            }
            // Asking for the subclass type reaches its generated adapter, not this factory; a null
            // result also falls back to UnknownWidgetResponse.
            return moshi.adapter<ShiftWidgetResponse>(subtype).fromJson(reader)
                ?: UnknownWidgetResponse
        }

        private fun readType(reader: JsonReader): String? {
            reader.use {
                it.beginObject()
                while (it.hasNext()) {
                    if (it.selectName(typeOption) == 0) {
                        // A non-string type, for example 5, yields null and so produces an unknown
                        // widget.
                        return if (it.peek() == JsonReader.Token.STRING) it.nextString() else null
                    }
                    it.skipName()
                    it.skipValue()
                }
                return null
            }
        }

        override fun toJson(writer: JsonWriter, value: ShiftWidgetResponse?) {
            // An entry is found only for a listed class; null and UnknownWidgetResponse find none.
            val entry = SUBTYPES.entries.firstOrNull { it.value == value?.javaClass }
            if (value == null || entry == null) {
                // Writes {"type":"unknown"}, which fromJson reads back as UnknownWidgetResponse.
                writer.beginObject().name(TYPE_FIELD).value(UNKNOWN_TYPE).endObject()
                return
            }
            @Suppress("UNCHECKED_CAST")
            val fields = moshi.adapter<ShiftWidgetResponse>(entry.value).toJsonValue(value) as Map<String, Any?>
            // linkedMapOf keeps type first; a subclass field that is also named type would
            // overwrite it through putAll.
            val withType = linkedMapOf<String, Any?>(TYPE_FIELD to entry.key).apply { putAll(fields) }
            moshi.adapter(Any::class.java).toJson(writer, withType)
        }
    }

    companion object {
        const val TYPE_FIELD = "type"
        private const val UNKNOWN_TYPE = "unknown"

        /** The wire type of each subclass. */
        val SUBTYPES: Map<String, Class<out ShiftWidgetResponse>> = mapOf(
            "current_shift" to CurrentShiftWidgetResponse::class.java,
            "notifications" to NotificationWidgetResponse::class.java,
            "placeholder" to PlaceholderWidgetResponse::class.java,
            "active_orders" to ActiveOrdersWidgetResponse::class.java
        )
    }
}
