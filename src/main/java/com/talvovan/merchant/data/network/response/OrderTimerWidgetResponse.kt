package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.talvovan.merchant.data.model.qualifiers.SecondsInstantQualifier
import java.time.Instant

/**
 * ACTIVE carries start_time and end_time (server clock, epoch seconds); GREY_LABEL carries label.
 */
@JsonClass(generateAdapter = true)
data class OrderTimerWidgetResponse(
    @Json(name = "state") val state: OrderTimerStateResponse,
    @SecondsInstantQualifier @Json(name = "start_time") val startTime: Instant?,
    @SecondsInstantQualifier @Json(name = "end_time") val endTime: Instant?,
    @Json(name = "label") val label: String?
)
