/*
 * Presenter contract for the dish category screen, adding retry, which the reload button calls.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory

import com.talvovan.merchant.base.Presenter

interface DishCategoryPresenterContract : Presenter<DishCategoryView> {
    fun retry()
}
