/*
 * Callbacks the profile presenter uses to show progress and errors and to restart the app.
 */
package com.talvovan.merchant.screen.profile

import com.talvovan.merchant.base.LoginRedirect

interface ProfileView:LoginRedirect {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun restartApp()
}
