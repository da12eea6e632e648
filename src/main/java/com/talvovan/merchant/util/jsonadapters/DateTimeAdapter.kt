/*
 * Reads and writes ZonedDateTime values as "dd.MM.yyyy kk:mm:ss" strings in UTC for
 * DateTime-qualified fields.
 */
package com.talvovan.merchant.util.jsonadapters

import com.talvovan.merchant.data.model.qualifiers.DateTime
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class DateTimeAdapter {

    companion object {
        /**
         * UTC supplies the zone the text lacks when parsing, and values are converted to UTC
         * before formatting; kk runs 1–24, so midnight prints as hour 24.
         */
        private val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy kk:mm:ss", Locale("RU"))
            .withZone(ZoneId.of("UTC"))
    }

    @FromJson
    @DateTime
    fun fromJson(date: String): ZonedDateTime {
        return ZonedDateTime.from(formatter.parse(date))
    }

    @ToJson
    fun toJson(@DateTime date: ZonedDateTime): String {
        return formatter.format(date)
    }
}
