/*
 * Writes a presenter into InAppWebViewController's presenter field from within the controller's
 * package.
 */
package com.talvovan.merchant.screen.inAppWebView;

public final class InAppWebViewFieldInjector {
    public static void injectPresenter(InAppWebViewController instance, InAppWebViewPresenter presenter) {
        instance.presenter = presenter;
    }
}
