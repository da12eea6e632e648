package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One notification card of the notifications widget; message_id is what DELETE
 * /v1.3/merchant/places/notifications/{id} takes.
 */
@JsonClass(generateAdapter = true)
data class NotificationContentResponse(
    @Json(name = "message_id") val messageId: String?,
    @Json(name = "style") val style: NotificationStyleResponse,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "is_delete_available") val isDeleteAvailable: Boolean,
    @Json(name = "action") val action: NotificationActionResponse?
)
