/*
 * Injection entry point that fills a DishSubcategoryController's dependencies.
 */
package com.talvovan.merchant.screen.dishSubcategory.factory

import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryController

interface DishListComponent {
    fun inject(controller: DishSubcategoryController)
}
