/*
 * Password reset body: login, platform and client_id, the same fields as AuthRequest without the
 * password.
 */
package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    @Json(name = "login") val login: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "client_id") val clientId: String
)
