/*
 * Builds the presenter for one addon category by handing the category given at construction to an
 * AddonsListPresenter, returned as AddonSubcategoryPresenter.
 */
package com.talvovan.merchant.screen.addonSubcategory.factory

import com.talvovan.merchant.data.model.entities.AddonsCategory
import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryPresenter
import com.talvovan.merchant.screen.addonSubcategory.AddonsListPresenter

class AddonsPresenterFactory(
        private val addonCategory: AddonsCategory
) {
    fun createPresenter(): AddonSubcategoryPresenter {
        return AddonsListPresenter(addonCategory)
    }
}
