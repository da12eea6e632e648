/*
 * Wraps an Auth payload together with the answer's success flag.
 */
package com.talvovan.merchant.data.model.entities

data class AuthData(
    val data: Auth,
    val success: Boolean
)
