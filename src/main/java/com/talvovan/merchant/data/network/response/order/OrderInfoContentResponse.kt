/*
 * Describes one order's screen content: title, headline, place, number and tags are required,
 * while address, client, time, timer, state and couriers may be null.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.talvovan.merchant.data.network.response.OrderTimerWidgetResponse

/**
 * tags must be present but may be empty; couriers may be absent (null) or empty, and the two cases
 * stay distinct after parsing.
 */
@JsonClass(generateAdapter = true)
data class OrderInfoContentResponse(
    @Json(name = "screen_title") val screenTitle: String,
    @Json(name = "headline") val headline: String,
    @Json(name = "to_address") val toAddress: OrderFullAddressResponse?,
    @Json(name = "client") val client: OrderClientResponse?,
    @Json(name = "time") val time: OrderTimeResponse?,
    @Json(name = "timer") val timer: OrderTimerWidgetResponse?,
    @Json(name = "merchant_order_state") val merchantOrderState: OrderStatusResponse?,
    @Json(name = "place") val place: OrderPlaceResponse,
    @Json(name = "number") val number: String,
    @Json(name = "tags") val tags: List<OrderTagResponse>,
    @Json(name = "couriers") val couriers: List<OrderCourierResponse>?
)
