/*
 * Attention message of the current shift widget: a style and its text, both required.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentShiftAttentionResponse(
    @Json(name = "style") val style: CurrentShiftAttentionStyleResponse,
    @Json(name = "text") val text: String
)
