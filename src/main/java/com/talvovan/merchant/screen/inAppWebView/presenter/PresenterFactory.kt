/*
 * Builds the in-app web view presenter for the URL fixed when the factory is made, passing through
 * the repository, token store, error handler and both schedulers given on each call.
 */
package com.talvovan.merchant.screen.inAppWebView.presenter

import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewPresenter
import io.reactivex.Scheduler

/**
 * Creates the presenter of the in-app web view.
 */
class PresenterFactory(private val url: String) {

    /**
     * Creates an [InAppWebViewPresenter] for the given [url].
     */
    fun createPresenter(
            repository: MerchantRepository,
            tokenHolder: AuthTokenStore,
            errorHandler: ErrorHandler,
            ioScheduler: Scheduler,
            uiScheduler: Scheduler
    ): InAppWebViewPresenter {
        // The schedulers are handed on UI first, then IO, which is the reverse of this method's
        // own parameter order.
        return InAppWebViewPresenter(url, repository, tokenHolder, errorHandler, uiScheduler, ioScheduler)
    }

}
