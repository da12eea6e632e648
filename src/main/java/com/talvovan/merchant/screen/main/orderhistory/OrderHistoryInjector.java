/*
 * Stores the given presenter in an OrderHistoryController's presenter field by direct assignment,
 * without null checks.
 */
package com.talvovan.merchant.screen.main.orderhistory;

public final class OrderHistoryInjector {

  public static void injectPresenter(OrderHistoryController fragment,
      OrderHistoryPresenterContract presenter) {
    fragment.presenter = presenter;
  }
}
