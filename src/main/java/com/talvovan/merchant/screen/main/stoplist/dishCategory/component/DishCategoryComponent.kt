package com.talvovan.merchant.screen.main.stoplist.dishCategory.component

import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryController

/**
 * Callback that hands over a DishCategoryController instance.
 */
interface DishCategoryListener {
    fun onCategory(controller: DishCategoryController)
}
