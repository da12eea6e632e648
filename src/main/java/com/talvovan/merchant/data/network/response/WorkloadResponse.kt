/*
 * Holds the parsed JSON of a workload reply: a state, three cooking times and a list of allowed
 * intervals, all as Duration values.
 */
package com.talvovan.merchant.data.network.response

import com.talvovan.merchant.data.model.qualifiers.MinutesDuration
import com.talvovan.merchant.data.model.qualifiers.MinutesDurationList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration

/**
 * Moshi routes the duration fields through the adapters tied to the MinutesDuration and
 * MinutesDurationList qualifiers, so minute-named keys become Duration. Each property is non-null,
 * so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class WorkloadResponse(
    @Json(name = "state") val state: WorkloadStateResponse,
    @MinutesDuration @Json(name = "cooking_time_minutes_default") val cookingTimeDefault: Duration,
    @MinutesDuration @Json(name = "cooking_time_minutes_medium") val cookingTimeMedium: Duration,
    @MinutesDuration @Json(name = "cooking_time_minutes_high") val cookingTimeHigh: Duration,
    @MinutesDurationList @Json(name = "allowed_intervals") val allowedIntervals: List<Duration>,
)
