package com.talvovan.merchant.util

import android.util.Patterns

/**
 * Checks what the user typed, e.g. the e-mail of a password recovery.
 */
class DeviceHelper {

    fun isEmailValid(email: String): Boolean =
        email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
