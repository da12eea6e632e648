/*
 * Assigns the presenter field of a DishCategoryController directly, with no null check.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory;

public final class DishCategoryInjector {
    public static void injectPresenter(DishCategoryController view, DishCategoryPresenterContract presenter) {
        view.presenter = presenter;
    }
}
