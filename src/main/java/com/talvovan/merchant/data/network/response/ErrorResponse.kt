package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a non-2xx answer: {"message": "text to show to the user"}.
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "message") val message: String?
)
