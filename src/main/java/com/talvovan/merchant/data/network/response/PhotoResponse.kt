/*
 * Holds the two image URLs of a photo from the API: a thumbnail and the original.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoResponse(
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "original") val original: String
)
