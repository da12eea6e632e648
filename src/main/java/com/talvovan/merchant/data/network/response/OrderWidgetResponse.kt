package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.talvovan.merchant.data.model.qualifiers.HexColorNullable

/**
 * Its adapter is the hand-written OrderWidgetResponseJsonAdapter beside it: a non-empty generator
 * keeps kapt from generating a second one, and Moshi still finds it by name.
 */
@JsonClass(generateAdapter = true, generator = "handwritten")
data class OrderWidgetResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "status_line") val statusLine: String,
    @HexColorNullable @Json(name = "status_color") val statusColor: Int?,
    @Json(name = "tags") val tags: List<OrderTagWidgetResponse>,
    @Json(name = "timer") val timer: OrderTimerWidgetResponse?
)
