package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderStatusResponse {
    @Json(name = JSON_UNKNOWN) UNKNOWN,
    @Json(name = JSON_CREATED) CREATED,
    @Json(name = JSON_FINISHED) FINISHED,
    @Json(name = JSON_REJECTED) REJECTED,
    @Json(name = JSON_ASSEMBLY) ASSEMBLY,
    @Json(name = JSON_ON_WAY) ON_WAY,
    @Json(name = JSON_DELAYED) DELAYED,
    @Json(name = JSON_CANCELED) CANCELED,
    @Json(name = JSON_NOT_AVAILABLE) NOT_AVAILABLE,
    @Json(name = JSON_WAITING_COURIER) WAITING_COURIER
}

/**
 * These are compile-time constants because annotation arguments need them; changing one changes
 * the expected wire value.
 */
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
