/*
 * Screen operations the presenter calls: select a tab and bind a category, set a filter, show a
 * category's items, and show or hide the empty stub.
 */
package com.talvovan.merchant.screen.addonSubcategory

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.AddonsCategory
import com.talvovan.merchant.screen.main.stoplist.StopListFilter

interface AddonSubcategoryView : LoginRedirect {

    fun selectTab(addonCategory: AddonsCategory, position: Int)

    fun applyFilter(filter: StopListFilter)

    fun showCategory(addonCategory: AddonsCategory)

    fun setEmptyVisible(visible: Boolean)
}
