/*
 * Keeps the access and refresh tokens in memory and in the private "auth_pref" preferences,
 * loading them once at construction and updating both copies together on save or clear.
 */
package com.talvovan.merchant.data

import android.content.Context
import android.content.SharedPreferences

class AuthTokenStore(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("auth_pref", Context.MODE_PRIVATE)

    var token: String? = sharedPreferences.getString("token", null)
        private set
    var refreshToken: String? = sharedPreferences.getString("refresh_token", null)
        private set

    fun clearSession() {
        token = null
        refreshToken = null
        with(sharedPreferences.edit()) {
            // clear() drops every key in the preferences file, not only the two token keys.
            clear()
            apply()
        }
    }

    fun saveTokens(token: String?, refreshToken: String?) {
        with(sharedPreferences.edit()) {
            putString("token", token)
            putString("refresh_token", refreshToken)
            apply()
        }
        this.token = token
        this.refreshToken = refreshToken
    }
}
