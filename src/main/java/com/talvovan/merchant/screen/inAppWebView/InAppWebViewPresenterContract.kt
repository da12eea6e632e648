/*
 * Presenter operations the controller calls: start loading, and judge finished pages.
 */
package com.talvovan.merchant.screen.inAppWebView

import com.talvovan.merchant.base.Presenter

interface InAppWebViewPresenterContract : Presenter<InAppWebViewView> {
    fun loadUrl(userAgent: String)
    fun isPageLoaded(url: String?, userAgent: String): Boolean
}
