/*
 * Maps order status strings from network JSON onto enum constants; each constant is bound through
 * @Json to one of the private string constants declared after the enum.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderStatusResponse {
    @Json(name = JSON_UNKNOWN) ORDER_STATUS_UNKNOWN,
    @Json(name = JSON_CREATED) ORDER_STATUS_CREATED,
    @Json(name = JSON_FINISHED) ORDER_STATUS_FINISHED,
    @Json(name = JSON_REJECTED) ORDER_STATUS_REJECTED,
    @Json(name = JSON_ASSEMBLY) ORDER_STATUS_ASSEMBLY,
    @Json(name = JSON_ON_WAY) ORDER_STATUS_ON_WAY,
    @Json(name = JSON_DELAYED) ORDER_DELAYED,
    @Json(name = JSON_CANCELED) ORDER_STATUS_CANCELED,
    @Json(name = JSON_NOT_AVAILABLE) ORDER_NOT_AVAILABLE,
    @Json(name = JSON_WAITING_COURIER) ORDER_WAITING_COURIER
}

private const val JSON_CREATED = "created"
private const val JSON_REJECTED = "rejected"
private const val JSON_ASSEMBLY = "assembly"
private const val JSON_ON_WAY = "on_way"
private const val JSON_FINISHED = "finished"
private const val JSON_DELAYED = "delayed"
private const val JSON_CANCELED = "canceled"
private const val JSON_NOT_AVAILABLE = "not_available"
private const val JSON_WAITING_COURIER = "waiting_courier"
private const val JSON_UNKNOWN = "unknown"
