/*
 * Static helpers that write a presenter and a permission requester straight into a
 * LoginController's fields; LoginInjectorImpl calls both, presenter first.
 */
package com.talvovan.merchant.screen.login;

import com.talvovan.merchant.util.permission.PermissionRequester;

public final class LoginScreenInjector {

    public static void injectPermissionRequester(LoginController controller, PermissionRequester permissionRequester) {
        controller.permissionRequester = permissionRequester;
    }

    public static void injectPresenter(LoginController controller, LoginPresenterContract presenter) {
        controller.presenter = presenter;
    }
}
