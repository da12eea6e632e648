package com.talvovan.merchant.data.model.qualifiers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Reads and writes @BigDecimalQualifier values. The number's text is read as it stands, so no
 * digits are lost through a double. Register it with Moshi.Builder().add(BigDecimalAdapter()).
 */
class BigDecimalAdapter {

    @FromJson
    @BigDecimalQualifier
    fun fromJson(reader: JsonReader): BigDecimal? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else BigDecimal(reader.nextString())

    @ToJson
    fun toJson(writer: JsonWriter, @BigDecimalQualifier value: BigDecimal?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }
}
