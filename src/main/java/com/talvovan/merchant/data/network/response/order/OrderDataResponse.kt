/*
 * Wraps a list of orders with a success flag; both data and success must be present.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDataResponse(
    @Json(name = "data") val data: List<OrderResponse>,
    @Json(name = "success") val success: Boolean
)
