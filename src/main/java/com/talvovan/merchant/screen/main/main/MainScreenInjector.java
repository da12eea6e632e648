/*
 * Writes a presenter straight into a MainController's field; MainComponentImpl calls it on each
 * inject.
 */
package com.talvovan.merchant.screen.main.main;

public final class MainScreenInjector {

    public static void injectPresenter(MainController controller, MainPresenterContract presenter) {
        controller.presenter = presenter;
    }

}
