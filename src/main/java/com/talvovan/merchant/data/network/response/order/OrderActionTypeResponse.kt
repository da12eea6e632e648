/*
 * Maps the five order action type strings, from accept to on_way, to constants; an unlisted string
 * makes parsing fail.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderActionTypeResponse {
    @Json(name = "accept") ACCEPT,
    @Json(name = "decline") DECLINE,
    @Json(name = "ready") READY,
    @Json(name = "finished") FINISHED,
    @Json(name = "on_way") ON_WAY
}
