package com.talvovan.merchant.screen.addonSubcategory

import com.talvovan.merchant.data.model.entities.AddonsCategory
import com.talvovan.merchant.screen.main.stoplist.StopListFilter

/**
 * Shows the addons of one category (from the screen's arguments; nothing is loaded) and filters
 * them by the selected tab: 0 all, 1 stopped.
 */
class AddonsListPresenter(
    private val addonCategory: AddonsCategory
) : AddonSubcategoryPresenter {

    override var view: AddonSubcategoryView? = null
        private set

    private var shown = false

    private var selectedTab = 0

    override fun attachView(view: AddonSubcategoryView) {
        this.view = view
    }

    override fun onViewAttached(view: AddonSubcategoryView, hasSavedState: Boolean) {
        // The rows are filled once; later attaches keep the list (with its changed statuses) and
        // restore the header and the selected tab.
        if (shown || hasSavedState) {
            view.selectTab(addonCategory, selectedTab)
        } else {
            shown = true
            view.showCategory(addonCategory)
        }
    }

    override fun onTabSelected(tabIndex: Int) {
        selectedTab = tabIndex
        view?.applyFilter(if (tabIndex == 1) StopListFilter.IN_STOP_LIST else StopListFilter.ALL)
    }

    override fun onItemsChanged(addonsCount: Int) {
        view?.setEmptyVisible(addonsCount == 0)
    }
}
