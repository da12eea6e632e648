/*
 * Declares the two injection entry points for the main screen: one for the navigation menu view
 * and one for the main controller.
 */
package com.talvovan.merchant.screen.main.main.inject

import com.talvovan.merchant.base.navigation.MenuViewImpl
import com.talvovan.merchant.screen.main.main.MainController

interface MainComponent {
    fun injectNavigation(view: MenuViewImpl)
    fun inject(controller: MainController)
}
