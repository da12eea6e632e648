/*
 * Shows a URL in a WebView inside a child controller. It reads the title and URL from arguments
 * and injects its presenter at construction. After attach, the presenter asks the view to open the
 * URL, optionally with cookies. The web view stays hidden with a progress indicator until the
 * presenter accepts a finished page.
 */
package com.talvovan.merchant.screen.inAppWebView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.screen.inAppWebView.presenter.DaggerInAppWebViewComponent
import com.talvovan.merchant.screen.inAppWebView.presenter.PresenterFactory
import com.talvovan.merchant.util.extensions.getControllerString
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import com.talvovan.merchant.view.snackbar.SnackbarHelper.MessageType
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

class InAppWebViewController(
    args: Bundle
) :
    ChildController(args),
    InAppWebViewView {

    private val url: String by lazy {
        // The url is first read in init for PresenterFactory, so a bundle lacking ARG_URL fails at
        // construction.
        args[ARG_URL] as? String ?: throw IllegalArgumentException(ARG_URL)
    }
    
    private val title: String by lazy {
        args[ARG_TITLE] as? String ?: throw IllegalArgumentException(ARG_TITLE)
    }
    
    // Read from the web view on first access and kept afterwards
    private val userAgent: String by lazy {
        // If no view exists at first access, the empty fallback is cached as well.
        view?.findViewById<WebView>(ViewIds.webView)?.settings?.userAgentString ?: ""
    }

    lateinit var presenter: InAppWebViewPresenterContract

    init {
        // Runs during construction, so presenter is set before any view callback uses it.
        DaggerInAppWebViewComponent.builder()
            .setAppComponent(TalvovanApp.appComponent)
            .setModule(PresenterFactory(url))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        return inflater.inflate(R.layout.controller_in_app_webview, container, false)
    }

    override fun showError(message: String) {
        view?.let { SnackbarHelper.show(it.context, message, MessageType.ERROR) }
    }
    
    override fun hideProgress() = view?.findViewById<View>(ViewIds.webProgress)?.let { it.isVisible = false } ?: Unit

    override fun openUrl(url: String, cookies: List<String>) {
        // Cookies are stored for this URL before loadUrl, so that first request carries them.
        if (cookies.isNotEmpty()) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(view?.findViewById<WebView>(ViewIds.webView), true)
            cookies.forEach { cookie ->
                cookieManager.setCookie(url, cookie)
            }
        }
        view?.findViewById<WebView>(ViewIds.webView)?.loadUrl(url)
        // The page is hidden while it loads and revealed in onPageFinished.
        view?.findViewById<WebView>(ViewIds.webView)?.let { it.isInvisible = true }
    }

    override fun getClassName(): String =
        InAppWebViewController::class.java.name + url

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        getParentHost()?.setHostTitle(title)

        // The client is reinstalled on every attach and captures this controller to reach
        // presenter and view.
        view.findViewById<WebView>(ViewIds.webView).settings.javaScriptEnabled = true
        view.findViewById<WebView>(ViewIds.webView).webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The presenter decides which finished URL counts as loaded. Other pages, such
                    // as intermediate ones, leave the progress indicator showing.
                    if (presenter.isPageLoaded(url, userAgent)) {
                        this@InAppWebViewController.view?.findViewById<View>(ViewIds.webProgress)
                            ?.let { it.isVisible = false }
                        this@InAppWebViewController.view?.findViewById<WebView>(ViewIds.webView)
                            ?.let { it.isVisible = true }
                    }
                }
            }
    }

    override fun onControllerReady() {
        // The presenter is attached before loadUrl, so its openUrl callback has a view to reach.
        attachPresenter(presenter)
        presenter.attachView(this)
        presenter.loadUrl(userAgent)
    }

    override fun showErrorRes(messageRes: Int) {
        showError(getControllerString(messageRes))
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_URL = "ARG_URL"

        /**
         * Passes an empty title, which is still set as the host title on attach.
         */
        fun newInstance(url: String) = newInstanceWithTitle("", url)
        fun newInstanceWithTitle(title: String, url: String) = InAppWebViewController(
            bundleOf(
                ARG_TITLE to title,
                ARG_URL to url
            )
        )
    }
}
