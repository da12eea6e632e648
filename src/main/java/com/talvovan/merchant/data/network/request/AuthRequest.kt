package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * password is the SHA-256 hex of the typed password; clientId is the hashed push id.
 */
@JsonClass(generateAdapter = true)
data class AuthRequest(
    @Json(name = "login") val login: String,
    @Json(name = "password") val password: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "client_id") val clientId: String
)
