/*
 * Maps a JSON integer count of minutes to a Duration and back for MinutesDuration-qualified
 * fields.
 */
package com.talvovan.merchant.util.jsonadapters

import com.talvovan.merchant.data.model.qualifiers.MinutesDuration
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration
import java.time.temporal.ChronoUnit

internal class MinutesAdapter {
    @FromJson
    @MinutesDuration
    fun fromJson(minutes: Long) = Duration.of(minutes, ChronoUnit.MINUTES)

    @ToJson
    fun toJson(@MinutesDuration duration: Duration): Long {
        // Leftover seconds are truncated, so a 90-second Duration writes 1.
        return duration.toMinutes()
    }
}
