/*
 * Stores the given presenter in the dialog controller's presenter field, replacing any earlier
 * value.
 */
package com.talvovan.merchant.screen.shiftStatusDialog;

public final class ShiftStatusDialogMembersInjector {
  public static void setPresenter(ShiftStatusDialogController instance,
      ShiftStatusPresenterApi presenter) {
    instance.presenter = presenter;
  }
}
