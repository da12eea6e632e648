package com.talvovan.merchant.screen.addonSubcategory.factory

import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryController

/**
 * Implemented by a screen that shows the given controller.
 */
interface AddonsListView {
    fun display(controller: AddonSubcategoryController)
}
