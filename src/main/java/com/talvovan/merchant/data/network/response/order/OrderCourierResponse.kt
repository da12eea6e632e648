/*
 * Holds one courier of an order: id, shown name, and flags for showing the number and for rating;
 * every field is required.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCourierResponse(
    @Json(name = "id") val id: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "can_show_number") val canShowNumber: Boolean,
    @Json(name = "can_rate_courier") val canRateCourier: Boolean
)
