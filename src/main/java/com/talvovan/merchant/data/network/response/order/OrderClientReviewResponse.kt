/*
 * Holds a client review's required title; message and can_show_number may be absent and are then
 * null.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderClientReviewResponse(
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String?,
    @Json(name = "can_show_number") val canShowNumber: Boolean?
)
