/*
 * Assigns the presenter field of an OrderEstimationDialog directly, with no null check.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog;

public final class EstimationDialogInjector {
    public static void injectPresenter(OrderEstimationDialog instance, OrderEstimationPresenter presenter) {
        instance.presenter = presenter;
    }
}
