/*
 * Holds a tag's name and two colours; @HexColor sends text_color and background_color through the
 * registered adapter for that qualifier, which yields an Int.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.talvovan.merchant.data.model.qualifiers.HexColor

@JsonClass(generateAdapter = true)
data class OrderTagResponse(
    @Json(name = "name") val name: String,
    @HexColor @Json(name = "text_color") val textColor: Int,
    @HexColor @Json(name = "background_color") val backgroundColor: Int
)
