/*
 * Holds one notification action parsed by Moshi: its type, title and optional payload.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null "data" key gives null, while "type" and "title" are required.
 */
@JsonClass(generateAdapter = true)
data class NotificationActionResponse(
    @Json(name = "type")
    val type: NotificationActionTypeResponse,
    @Json(name = "title")
    val title: String,
    @Json(name = "data")
    val data: NotificationActionDataResponse?
)
