/*
 * Data of a notification action: its type plus an id or url, each of which may be null or absent.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationActionDataResponse(
    @Json(name = "type") val type: NotificationActionDataTypeResponse,
    @Json(name = "id") val id: String?,
    @Json(name = "url") val url: String?
)
