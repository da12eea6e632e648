/*
 * One method, inject, is the component's only entry point; it exposes nothing else.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory.component

import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryController

/**
 * Injects a DishCategoryController.
 */
interface DishCategoryComponent {
    fun inject(controller: DishCategoryController)
}
