package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.talvovan.merchant.data.model.qualifiers.MinutesDuration
import java.time.Duration

/**
 * duration is the length chosen for the new state, in minutes on the wire; null when none was chosen.
 */
@JsonClass(generateAdapter = true)
data class WorkloadUpdateRequest(
    @Json(name = "state") val state: WorkloadStateRequest,
    @MinutesDuration @Json(name = "duration") val duration: Duration?
)
