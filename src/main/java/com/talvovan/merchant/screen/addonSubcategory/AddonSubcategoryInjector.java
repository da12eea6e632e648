/*
 * Assigns the given presenter to an AddonSubcategoryController's presenter field, without checking
 * it for null.
 */
package com.talvovan.merchant.screen.addonSubcategory;

public final class AddonSubcategoryInjector{
    public static void setPresenter(
            AddonSubcategoryController instance, AddonSubcategoryPresenter presenter) {

        instance.presenter = presenter;

    }
}
