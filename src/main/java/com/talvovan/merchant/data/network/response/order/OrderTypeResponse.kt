/*
 * Maps the four order type strings to constants whose names carry an ORDER_TYPE_ prefix; unknown
 * strings fail parsing.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderTypeResponse {
    @Json(name = "dine_in") ORDER_TYPE_DINE_IN,
    @Json(name = "take_away") ORDER_TYPE_TAKE_AWAY,
    @Json(name = "delivery") ORDER_TYPE_DELIVERY,
    @Json(name = "courier") ORDER_TYPE_COURIER
}
