package com.talvovan.merchant.screen.addonSubcategory.factory

import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryController

/**
 * Fills the injected members of the addon subcategory controller.
 */
interface AddonsListComponent {
    fun inject(controller: AddonSubcategoryController)
}
