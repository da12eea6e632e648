/*
 * Writes a PermissionRequester and a presenter directly into an OrderListController's fields; the
 * two setters touch separate fields, so their call order doesn't matter.
 */
package com.talvovan.merchant.screen.main.orderlist;

import com.talvovan.merchant.util.permission.PermissionRequester;

public final class OrderListInjector {

  public static void injectPermissionRequester(OrderListController fragment,
      PermissionRequester permissionRequester) {
    fragment.permissionRequester = permissionRequester;
  }

  public static void injectPresenter(OrderListController fragment,
      OrderListPresenterContract presenter) {
    fragment.presenter = presenter;
  }
}
