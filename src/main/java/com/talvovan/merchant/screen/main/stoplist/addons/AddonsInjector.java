/*
 * Writes the given presenter into an AddonsController's presenter field, with no null check.
 */
package com.talvovan.merchant.screen.main.stoplist.addons;

public final class AddonsInjector {
  public static void injectAddon(AddonsController instance, AddonsPresenterContract addonsPresenter) {
    instance.presenter = addonsPresenter;
  }
}
