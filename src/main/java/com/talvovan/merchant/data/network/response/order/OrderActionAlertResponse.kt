/*
 * Describes an alert for an order action, decoded by Moshi, with a type and optional radio choices
 * or estimations.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Decoding fails if title, action_message or type is missing; radio_elements and estimations may
 * be absent or null.
 */
@JsonClass(generateAdapter = true)
data class OrderActionAlertResponse(
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String?,
    @Json(name = "action_message") val actionMessage: String,
    @Json(name = "type") val type: OrderAlertTypeResponse,
    @Json(name = "radio_elements") val radioElements: List<OrderActionRadioElementResponse>?,
    @Json(name = "estimations") val estimations: List<OrderActionEstimationResponse>?
)
