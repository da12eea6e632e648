package com.talvovan.merchant.screen.orderinfo;

public final class OrderInfoInjector {
    /**
     * Writes the field directly; the OrderInfoView presenter is stored without a null check.
     */
    public static void injectPresenter(OrderInfoController instance, OrderInfoView presenter) {
        instance.presenter = presenter;
    }
}
