package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of /v1.3/auth/refresh: a new token pair, in the same shape as the login answer.
 */
@JsonClass(generateAdapter = true)
data class RefreshTokenDataResponse(
    @Json(name = "data") val data: AuthResponse,
    @Json(name = "success") val success: Boolean
)
