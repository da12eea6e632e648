package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One widget of the active orders screen. On the wire each widget is an object whose "type"
 * ("current_shift", "notifications", "placeholder" or "active_orders") tells which subclass its
 * "content" belongs to; ShiftWidgetResponseAdapterFactory reads it. Any other type becomes
 * UnknownWidgetResponse.
 */
sealed class ShiftWidgetResponse

@JsonClass(generateAdapter = true)
data class CurrentShiftWidgetResponse(
    @Json(name = "content") val content: CurrentShiftContentResponse
) : ShiftWidgetResponse()

@JsonClass(generateAdapter = true)
data class CurrentShiftContentResponse(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "indicator") val indicator: CurrentShiftIndicatorResponse,
    @Json(name = "attention") val attention: CurrentShiftAttentionResponse?,
    @Json(name = "actions_available") val actionsAvailable: List<String>
)

@JsonClass(generateAdapter = true)
data class NotificationWidgetResponse(
    @Json(name = "content") val content: List<NotificationContentResponse>
) : ShiftWidgetResponse()

@JsonClass(generateAdapter = true)
data class PlaceholderWidgetResponse(
    @Json(name = "content") val content: PlaceholderContentResponse
) : ShiftWidgetResponse()

@JsonClass(generateAdapter = true)
data class PlaceholderContentResponse(
    @Json(name = "placeholder") val placeholder: String
)

@JsonClass(generateAdapter = true)
data class ActiveOrdersWidgetResponse(
    @Json(name = "content") val content: List<ActiveOrdersWidgetContentResponse>
) : ShiftWidgetResponse()

/**
 * A widget of a type this app does not know; the mapper drops it.
 */
object UnknownWidgetResponse : ShiftWidgetResponse()
