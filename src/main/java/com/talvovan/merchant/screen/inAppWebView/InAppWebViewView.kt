/*
 * Screen callbacks the presenter drives. openUrl defaults to sending no cookies.
 */
package com.talvovan.merchant.screen.inAppWebView

import com.talvovan.merchant.base.LoginRedirect

interface InAppWebViewView : LoginRedirect {
    fun openUrl(url: String, cookies: List<String> = emptyList())
    fun showError(message: String)
    fun showErrorRes(messageRes: Int)
    fun hideProgress()
}
