/*
 * Holds an order's outcome: title and style are required, while subtitle, address, timeline and
 * client review may be absent and are then null.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResultResponse(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "style") val style: OrderResultStyleResponse,
    @Json(name = "to_address") val toAddress: OrderHiddenAddressResponse?,
    @Json(name = "timeline") val timeline: List<OrderTimeLineResponse>?,
    @Json(name = "client_review") val clientReview: OrderClientReviewResponse?
)
