/*
 * Attention style on the wire, red_flash or yellow_flash; any other value fails enum parsing.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CurrentShiftAttentionStyleResponse {
    @Json(name = "red_flash") RED_FLASH,
    @Json(name = "yellow_flash") YELLOW_FLASH
}
