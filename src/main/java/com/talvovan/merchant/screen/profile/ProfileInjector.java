/*
 * Writes a presenter directly into a ProfileFragment's presenter field.
 */
package com.talvovan.merchant.screen.profile;

public final class ProfileInjector {
  public static void injectPresenter(ProfileFragment instance, ProfilePresenterApi presenter) {
    instance.presenter = presenter;
  }
}
