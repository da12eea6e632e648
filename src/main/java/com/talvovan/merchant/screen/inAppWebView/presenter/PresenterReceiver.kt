package com.talvovan.merchant.screen.inAppWebView.presenter

import com.talvovan.merchant.screen.inAppWebView.InAppWebViewController

/**
 * Defines a contract for setting up an [InAppWebViewController].
 */
interface PresenterReceiver {

    /**
     * Attaches a presenter to the given [controller].
     */
    fun attachPresenter(controller: InAppWebViewController)

}
