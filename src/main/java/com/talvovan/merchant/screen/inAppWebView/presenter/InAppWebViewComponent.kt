package com.talvovan.merchant.screen.inAppWebView.presenter

import com.talvovan.merchant.screen.inAppWebView.InAppWebViewController

/**
 * Defines a contract for setting up an [InAppWebViewController].
 */
interface InAppWebViewComponent {

    /**
     * Gives the [controller] its presenter.
     */
    fun inject(controller: InAppWebViewController)

}
