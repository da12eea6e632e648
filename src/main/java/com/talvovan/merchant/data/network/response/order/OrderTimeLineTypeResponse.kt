/*
 * Maps a timeline entry's type, green_tick or red_exclamation, to a constant; other strings fail
 * parsing.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderTimeLineTypeResponse {
    @Json(name = "green_tick") GREEN_TICK,
    @Json(name = "red_exclamation") RED_EXCLAMATION
}
