/*
 * Holds two image strings for a dish photo, read from the JSON keys original and image_1200.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DishPhotoResponse(
    @Json(name = "original") val original: String,
    @Json(name = "image_1200") val image1200: String
)
