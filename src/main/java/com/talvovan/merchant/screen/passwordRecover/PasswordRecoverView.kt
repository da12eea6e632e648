/*
 * Calls the presenter makes on the recovery screen: loading, whether reset is enabled, and success
 * or error feedback.
 */
package com.talvovan.merchant.screen.passwordRecover

import com.talvovan.merchant.base.LoginRedirect

interface PasswordRecoverView : LoginRedirect {

    fun showSuccess(email: String)

    fun hideLoading()

    fun enableReset()

    fun disableReset()

    fun showLoading()

    fun showError(message: String, haveToShake: Boolean)
}
