/*
 * Stores the given presenter in the splash controller's presenter field.
 */
package com.talvovan.merchant.screen.splash;

public final class SplashMembersInjector {
  public static void setPresenter(SplashController instance, SplashContract presenter) {
    instance.presenter = presenter;
  }
}
