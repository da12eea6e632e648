/*
 * Holds a session's tokens, their expiry time and an optional signed-in user.
 */
package com.talvovan.merchant.data.model.entities

data class Auth(
    val expireAt: Long,
    val token: String,
    val refreshToken: String,
    val user: Client?
)
