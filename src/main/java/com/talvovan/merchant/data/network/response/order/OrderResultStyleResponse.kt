/*
 * Maps a result's colour, red or green, to a constant; any other string makes parsing fail.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderResultStyleResponse {
    @Json(name = "red") RED,
    @Json(name = "green") GREEN
}
