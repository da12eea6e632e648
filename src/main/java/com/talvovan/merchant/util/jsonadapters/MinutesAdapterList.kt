/*
 * List form of MinutesAdapter: each element of a JSON minutes array becomes a Duration, in the
 * same order.
 */
package com.talvovan.merchant.util.jsonadapters

import com.talvovan.merchant.data.model.qualifiers.MinutesDurationList
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration
import java.time.temporal.ChronoUnit

internal class MinutesAdapterList {
    @FromJson
    @MinutesDurationList
    fun fromJson(minutes: List<Long>): List<Duration> {
        // A minute count too large to hold as seconds throws ArithmeticException.
        return minutes.map { Duration.of(it, ChronoUnit.MINUTES) }
    }

    @ToJson
    fun toJson(@MinutesDurationList durations: List<Duration>): List<Long> {
        return durations.map { it.toMinutes()  }
    }
}
