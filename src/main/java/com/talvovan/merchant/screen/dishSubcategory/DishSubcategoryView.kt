/*
 * Operations the presenter drives on the dish subcategory screen: progress, error and empty
 * states, the dish list, tab selection and filtering. It also extends LoginRedirect.
 */
package com.talvovan.merchant.screen.dishSubcategory

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.DishStopList
import com.talvovan.merchant.screen.main.stoplist.StopListFilter

interface DishSubcategoryView : LoginRedirect {

    fun showError(message: String)

    fun showProgress()

    fun hideProgress()

    fun hideError()

    fun setEmptyVisible(isVisible: Boolean)

    fun showStopList(dishList: List<DishStopList>)

    fun selectTab(filterIndex: Int)

    fun applyFilter(filter: StopListFilter)
}
