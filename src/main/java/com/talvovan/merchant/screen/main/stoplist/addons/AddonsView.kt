/*
 * Lists the callbacks the addons presenter drives on its view: progress, error banner and
 * snackbar, footer retry state, appending, replacing or clearing categories, and opening a
 * subcategory screen.
 */
package com.talvovan.merchant.screen.main.stoplist.addons

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.AddonsCategory

interface AddonsView : LoginRedirect {

    fun showLoadMoreIndicator()

    fun showProgress()

    fun hideProgress()

    fun hideError()

    fun showErrorMessage(message: String)

    fun showAddons(addons: List<AddonsCategory>)

    fun showError()

    fun updateAddon(addonCategory: AddonsCategory)

    fun openAddonSubcategory(addon: AddonsCategory)

    fun clearAddons()

}
