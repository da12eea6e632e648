/*
 * Declares what AddonsController calls on its presenter: load from a given count, handle a
 * category click, and reload.
 */
package com.talvovan.merchant.screen.main.stoplist.addons

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.screen.main.stoplist.addons.category.AddonCategoryItem

interface AddonsPresenterContract : Presenter<AddonsView> {

    fun setCount(count: Int)

    fun onAddonClicked(item: AddonCategoryItem, position: Int): Boolean

    fun reload()

}
