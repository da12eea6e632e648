/*
 * Auth answer envelope: the token pair under data plus success, in the same shape as
 * RefreshTokenDataResponse.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthDataResponse(
    @Json(name = "data") val data: AuthResponse,
    @Json(name = "success") val success: Boolean
)
