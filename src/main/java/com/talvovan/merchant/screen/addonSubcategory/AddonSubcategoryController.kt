/*
 * Shows one addon category on a stop-list screen: a list of addon items under two tabs, plus the
 * names of the category's services and subcategories. The category comes from the arguments bundle
 * and is handed to the presenter module in init, so injection runs at construction, before any
 * view exists. Tab taps go to the presenter, which calls back selectTab, applyFilter, showCategory
 * and setEmptyVisible. Adapter update and filter events report the number of addon items back to
 * the presenter. Tapping an item opens a status dialog whose result replaces that item in the
 * list.
 */
package com.talvovan.merchant.screen.addonSubcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.data.model.entities.AddonInfo
import com.talvovan.merchant.data.model.entities.AddonsCategory
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.screen.addonSubcategory.item.AddonItem
import com.talvovan.merchant.screen.addonSubcategory.factory.AddonSubcategoryComponent
import com.talvovan.merchant.screen.addonSubcategory.factory.AddonsPresenterFactory
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusDialog
import com.talvovan.merchant.screen.changeAccessStatus.StatusSource
import com.talvovan.merchant.screen.main.stoplist.StopListFilter
import com.talvovan.merchant.util.extensions.addItemOffset
import com.talvovan.merchant.util.extensions.createTab
import com.talvovan.merchant.util.extensions.replaceOriginalItem
import com.talvovan.merchant.util.extensions.resetFilter
import com.talvovan.merchant.util.extensions.showDialog
import com.google.android.material.tabs.TabLayout
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject
import kotlinx.android.synthetic.main.controller_addon_category.view.*

class AddonSubcategoryController(args: Bundle) : ChildController(args), AddonSubcategoryView {

    // Reads the category from the arguments; fails with the key as message when it is missing
    private val addonCategory: AddonsCategory by lazy {
        val value = args.get(ARG_ADDON_CATEGORY)
        // A value of another type counts as missing, because the safe cast yields null.
        requireNotNull(value as? AddonsCategory) { ARG_ADDON_CATEGORY }
    }

    // Becomes true on the first save and is never reset. It is passed to the presenter in
    // onControllerReady.
    private var hasSavedState = false

    // Built once with no items and kept for the controller's lifetime, so onViewAttached
    // reattaches the same adapter to each new view. The third argument is FlexibleAdapter's
    // stableIds flag.
    private val addonsAdapter = FlexibleAdapter<IFlexible<*>>(emptyList(), null,
            true)

    @Inject
    lateinit var presenter: AddonSubcategoryPresenter

    override val position: Int
        get() = R.id.addonList

    // Reading addonCategory here forces the lazy lookup at construction, so a missing argument
    // fails at once.
    init {
        AddonSubcategoryComponent.builder()
               .setModule(AddonsPresenterFactory(addonCategory))
               .setAppComponent(TalvovanApp.appComponent)
               .build()
               .inject(this)
    }

    companion object {

        const val ARG_ADDON_CATEGORY = "ARG_ADDON_CATEGORY"

        /**
         * Stores the category under the key that addonCategory reads back, so the category must be
         * a type a Bundle can hold.
         */
        fun newInstance(addon: AddonsCategory) = AddonSubcategoryController(
                bundleOf(ARG_ADDON_CATEGORY to addon)
        )
    }

    // Does nothing while no view is attached. Names are joined with the default ", " separator, so
    // services named A and B show as "A, B". Each group is hidden when its list is empty.
    private fun bindCategory(category: AddonsCategory) = view?.run {
        val categories = category.services

        val subcategories = category.subcategories

        addonServices.text = categories.joinToString { it.name }

        addonCategories.text = subcategories.joinToString { it.name }

        addonServicesGroup.isVisible = categories.isNotEmpty()

        addonCategoriesGroup.isVisible = subcategories.isNotEmpty()
    }

    private fun createAddonItems(category: AddonsCategory): List<IFlexible<*>> =
            category.addons.map { createAddonItem(it) }

    private fun showChangeStatusDialog(info: AddonInfo) {
        parentController?.router?.showDialog(AccessStatusDialog.newInstance(info.name, info.id,
                                                                            info.status, StatusSource.ADDON,
                                                                            { id, status ->
                                                                                updateStatus(id, status)
                                                                            }))
    }

    // Finds the first AddonItem among the currently shown items with this id and builds a copy
    // carrying the new status. It swaps that copy in at the same position with STATUS_PAYLOAD,
    // passes the old and new items to replaceOriginalItem, then calls resetFilter. The item must
    // be among currentItems.
    private fun updateStatus(id: String, status: DishStatus) {
        val originalPosition = addonsAdapter.currentItems.indexOfFirst {
            it is AddonItem && it.addon.id == id
        }
        val currentItem = addonsAdapter.getItem(originalPosition) as AddonItem
        val updatedAddon = currentItem.addon.copy(status = status)
        // Read before updateItem, because after the update this position holds newItem.
        val originalItem = addonsAdapter.getItem(originalPosition) as IFlexible<*>
        val newItem = createAddonItem(updatedAddon)
        @Suppress("UNCHECKED_CAST")
        addonsAdapter.updateItem(originalPosition, newItem as IFlexible<RecyclerView.ViewHolder>,
                                 AddonItem.STATUS_PAYLOAD)
        addonsAdapter.replaceOriginalItem(originalItem as IFlexible<RecyclerView.ViewHolder>, newItem)
        addonsAdapter.resetFilter()
    }

    private fun createAddonItem(addonInfo: AddonInfo) = AddonItem(addonInfo) { showChangeStatusDialog(it) }

    // Counts only AddonItem entries, so any other item types in the list are left out of the count
    // passed to the presenter.
    private fun countAddonItems() = addonsAdapter.currentItems.filterIsInstance<AddonItem>().size


    // Filters only when the filter differs from the adapter's current one, so applying the same
    // filter again does not refilter.
    override fun applyFilter(filter: StopListFilter) {
        with(addonsAdapter) {
            if (hasNewFilter(filter)) {
                setFilter(filter)
                filterItems()
            }
        }
    }

    override fun selectTab(addonCategory: AddonsCategory, position: Int) {
        // If no tab exists at this position, nothing is selected, but the category is still bound.
        view?.stopListTabs?.getTabAt(position)?.also { view?.stopListTabs?.selectTab(it) }

        bindCategory(addonCategory)
    }

    override fun showCategory(addonCategory: AddonsCategory) {
        bindCategory(addonCategory)

        // Replaces the whole data set, dropping earlier items and any status changes made to them.
        val items = createAddonItems(addonCategory)
        @Suppress("UNCHECKED_CAST")
        addonsAdapter.updateDataSet(items as List<IFlexible<RecyclerView.ViewHolder>>)
    }


    override fun setEmptyVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.stub)?.isVisible = visible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): View {
        return inflater.inflate(R.layout.controller_addon_category, container, false)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        view.addonList.adapter = addonsAdapter
        view.addonList.addItemDecoration(FlexibleItemDecoration(view.context).apply {
            addItemOffset(R.layout.item_addon, bottom = 20, vertical = 8)
        })
        // With no animator, the payload update in updateStatus rebinds the row without a change
        // animation.
        view.addonList.itemAnimator = null

        view.stopListTabs.createTab(R.string.stop_list_all_filter)
        view.stopListTabs.createTab(R.string.stop_list_stopped_filter)

        view.stopListTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Only a new selection reaches the presenter; reselecting the current tab does
            // nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { presenter.onTabSelected(it.position) }
            }

        })

        with(addonsAdapter) {
            // Both callbacks ignore the adapter's size and report countAddonItems instead.
            addListener(object : FlexibleAdapter.OnUpdateListener, FlexibleAdapter.OnFilterListener {
                override fun onUpdateEmptyView(size: Int) = presenter.onItemsChanged(countAddonItems())

                override fun onUpdateFilterView(size: Int) = presenter.onItemsChanged(countAddonItems())
            })
        }
        view.stub.setText(R.string.stop_list_category_empty)

        getParentHost()?.setHostTitle(addonCategory.name)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only sets the flag; nothing is written to outState.
        hasSavedState = true

    }

    // The presenter is attached and given this view before onViewAttached, so its view callbacks
    // have a target.
    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.attachView(this)
        presenter.onViewAttached(this, hasSavedState)
    }
}
