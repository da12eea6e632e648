/*
 * Takes the controller's lifecycle, tab and item-count events and drives an AddonSubcategoryView
 * in response.
 */
package com.talvovan.merchant.screen.addonSubcategory

import com.talvovan.merchant.base.Presenter

interface AddonSubcategoryPresenter : Presenter<AddonSubcategoryView> {

    fun onViewAttached(view: AddonSubcategoryView, hasSavedState: Boolean)

    fun onTabSelected(tabIndex: Int)

    fun onItemsChanged(addonsCount: Int)

}
