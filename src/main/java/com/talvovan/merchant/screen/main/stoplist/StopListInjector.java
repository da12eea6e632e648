/*
 * Writes the given presenter into a StopListController's presenter field and does nothing else.
 */
package com.talvovan.merchant.screen.main.stoplist;

public final class StopListInjector {
  public static void injectAdapter(StopListController instance, StopListPresenterContract stopListPresenter) {
    instance.presenter = stopListPresenter;
  }
}
