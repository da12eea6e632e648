/*
 * Assigns the presenter directly into the menu view's presenter field.
 */
package com.talvovan.merchant.base.navigation;

public final class NavigationTargetBinder {
    public static void bindTarget(MenuViewImpl instance, MenuPresenter target) {
        instance.presenter = target;
    }
}
