/*
 * Callbacks the dish category presenter calls to show progress, errors and the category list, plus
 * the login redirect.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.FoodStopListCategory

interface DishCategoryView : LoginRedirect {
    fun showError(message: String)
    fun hideProgress()
    fun showProgress()
    fun hideError()
    fun showCategories(categories: List<FoodStopListCategory>)
}
