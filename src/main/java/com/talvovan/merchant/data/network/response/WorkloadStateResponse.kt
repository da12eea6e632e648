/*
 * Maps the four workload strings, pause through high, to constants; any other string makes parsing
 * fail.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkloadStateResponse {
    @Json(name = "pause") PAUSE,
    @Json(name = "default") DEFAULT,
    @Json(name = "medium") MEDIUM,
    @Json(name = "high") HIGH
}
