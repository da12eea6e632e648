/*
 * Stores the given presenter directly in the controller's presenter field, unchecked.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog;

public final class RadioDialogInjector {

    public static void injectPresenter(RadioDialogController target, RadioDialogPresenter presenter) {
        target.presenter = presenter;
    }

}
