/*
 * Maps an estimation's colour string (red, green or grey) to a constant; other strings fail
 * parsing.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderEstimationStyleResponse {
    @Json(name = "red") RED,
    @Json(name = "green") GREEN,
    @Json(name = "grey") GREY
}
