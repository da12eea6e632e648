/*
 * Assigns the given presenter to an AccessStatusDialog's presenter field, without checking it for
 * null.
 */
package com.talvovan.merchant.screen.changeAccessStatus;

public final class AccessStatusDialogInjector {
    public static void setPresenter(
            AccessStatusDialog instance, AccessStatusPresenter presenter) {

        instance.presenter = presenter;

    }
}
