/*
 * Assigns a presenter straight into DishSubcategoryController's field, from inside the
 * controller's own package.
 */
package com.talvovan.merchant.screen.dishSubcategory;

public final class DishSubcategoryFieldInjector {
    public static void injectPresenter(DishSubcategoryController instance, DishSubcategoryPresenter presenter) {
        instance.presenter = presenter;
    }
}
