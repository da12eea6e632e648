package com.talvovan.merchant.screen.phoneDialog;

import com.talvovan.merchant.util.permission.PermissionRequester;

/**
 * Hands dependencies to PhoneDialogFragment by writing its fields directly.
 */
public final class PhoneDialogInjector {
  public static void injectPermissionHandler(PhoneDialogFragment instance, PermissionRequester permissionHandler) {
    // Direct field write, so permissionHandler must stay visible within this package.
    instance.permissionHandler = permissionHandler;
  }

  public static void injectPresenter(PhoneDialogFragment instance, PhoneDialogPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
