/*
 * Assigns the given presenter contract straight to the controller's presenter field, unchecked for
 * null.
 */
package com.talvovan.merchant.screen.passwordRecover;

public final class PasswordRecoverInjector {

    public static void injectPresenter(PasswordRecoverController target, PasswordRecoverPresenterContract presenter) {
        target.presenter = presenter;
    }

}
