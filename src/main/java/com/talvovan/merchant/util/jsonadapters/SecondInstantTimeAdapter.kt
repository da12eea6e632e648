/*
 * Reads an Instant from a seconds string and writes it back as a plain JSON number of epoch
 * seconds.
 */
package com.talvovan.merchant.util.jsonadapters

import com.talvovan.merchant.data.model.qualifiers.SecondsInstantQualifier
import com.talvovan.merchant.util.extensions.parseSecondsToInstant
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

internal class SecondInstantTimeAdapter {

    @FromJson
    @SecondsInstantQualifier
    fun fromJson(seconds: String): Instant = seconds.parseSecondsToInstant()

    @ToJson
    fun toJson(@SecondsInstantQualifier date: Instant): Long = date.epochSecond
}
