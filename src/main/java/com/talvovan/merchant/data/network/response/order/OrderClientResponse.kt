/*
 * Holds the client's shown name and whether the number may be shown; both fields are required.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderClientResponse(
    @Json(name = "display_name") val displayName: String,
    @Json(name = "can_show_number") val canShowNumber: Boolean
)
