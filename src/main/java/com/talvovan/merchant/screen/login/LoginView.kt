/*
 * Lists what the login presenter can make its screen do: navigate, open links, show loading or
 * errors, and toggle the login button.
 */
package com.talvovan.merchant.screen.login

import com.talvovan.merchant.base.LoginRedirect

interface LoginView : LoginRedirect {
    fun disableLoginButtonLater()

    fun openUrl(url: String)

    fun openConnectScreen()

    fun showLoading()

    fun hideLoading()

    fun openMainScreen()

    fun showError(error: String, shakeFields: Boolean)

    fun disableLoginButton()

    fun enableLoginButton()
}
