/*
 * Sets the controller's presenter field directly, replacing whatever presenter it held before.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog;

public final class PlainDialogInjector {
    public static void injectPresenter(PlainDialogController instance, PlainDialogPresenter presenter) {
        instance.presenter = presenter;
    }
}
