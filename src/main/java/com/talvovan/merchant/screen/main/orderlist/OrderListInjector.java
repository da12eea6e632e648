package com.talvovan.merchant.screen.main.orderlist;

import com.talvovan.merchant.util.common.ControllerUtils;

/**
 * Each method assigns a field directly, so those fields must stay non-private within this package.
 */
public final class OrderListInjector {

  public static void injectControllerUtils(OrderListController fragment,
      ControllerUtils controllerUtils) {
    fragment.controllerUtils = controllerUtils;
  }

  public static void injectPresenter(OrderListController fragment,
      OrderListPresenter presenter) {
    fragment.presenter = presenter;
  }
}
