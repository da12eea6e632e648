package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * tokenExpire is the access token's expiry in epoch seconds.
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
    @Json(name = "token_expire") val tokenExpire: Long,
    @Json(name = "token") val token: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "user") val user: ClientResponse?
)
