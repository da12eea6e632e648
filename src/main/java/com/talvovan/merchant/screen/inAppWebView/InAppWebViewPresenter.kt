package com.talvovan.merchant.screen.inAppWebView

import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import io.reactivex.Scheduler

/**
 * Opens a page in the in-app web view, signed in with the app's session: the stored tokens go to
 * the page as cookies.
 */
class InAppWebViewPresenter(
    private val url: String,
    private val repository: MerchantRepository,
    private val tokenHolder: AuthTokenStore,
    private val errorHandler: ErrorHandler,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : InAppWebViewPresenterContract {

    override var view: InAppWebViewView? = null

    override fun attachView(view: InAppWebViewView) {
        this.view = view
    }

    override fun loadUrl(userAgent: String) {
        val cookies = listOfNotNull(
            tokenHolder.token?.let { "token=$it" },
            tokenHolder.refreshToken?.let { "refresh_token=$it" }
        )
        view?.openUrl(url, cookies)
    }

    override fun isPageLoaded(url: String?, userAgent: String): Boolean {
        return url != null
    }
}
