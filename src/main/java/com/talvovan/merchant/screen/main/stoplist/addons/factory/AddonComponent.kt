/*
 * Declares injection of dependencies into an AddonsController.
 */
package com.talvovan.merchant.screen.main.stoplist.addons.factory

import com.talvovan.merchant.screen.main.stoplist.addons.AddonsController

interface AddonComponent {
    fun inject(controller: AddonsController)
}
