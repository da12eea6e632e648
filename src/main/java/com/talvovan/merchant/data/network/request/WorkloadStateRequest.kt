/*
 * Workload state on the wire, written in lower case by Moshi's built-in enum adapter and used as
 * WorkloadUpdateRequest.state.
 */
package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkloadStateRequest {
    @Json(name = "pause") PAUSE,
    @Json(name = "default") DEFAULT,
    @Json(name = "medium") MEDIUM,
    @Json(name = "high") HIGH
}
