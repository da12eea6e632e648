package com.talvovan.merchant.screen.orderinfo;

public final class OrderInfoInjector {
    /**
     * Writes the field directly; the OrderInfoPresenterContract presenter is stored without a null check.
     */
    public static void injectPresenter(OrderInfoController instance, OrderInfoPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
