/*
 * Moshi-decoded order action: its title, action type, style and optional alert.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only alert is nullable, so it may be absent or null; the other keys are required.
 */
@JsonClass(generateAdapter = true)
data class OrderActionResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "action_type")
    val actionType: OrderActionTypeResponse,
    @Json(name = "style")
    val style: OrderActionStyleResponse,
    @Json(name = "alert")
    val alert: OrderActionAlertResponse?
)
