/*
 * Shows the addon-categories page of the stop list as an endlessly paged list, implementing
 * AddonsView for its injected presenter. The presenter is asked for more through setCount, fed
 * either by the adapter's load-more callback or by the retry footer. Results come back through
 * showAddons, progress and error calls. A single RetryFooterItem serves as the adapter's
 * endless-scroll item and is switched through its isFailed flag. Clicking a category goes to the
 * presenter, which may call openAddonSubcategory to push a subcategory screen on the parent
 * router.
 */
package com.talvovan.merchant.screen.main.stoplist.addons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.RouterTransaction
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.data.model.entities.AddonsCategory
import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryController
import com.talvovan.merchant.screen.main.orderhistory.mapping.RetryFooterItem
import com.talvovan.merchant.screen.main.stoplist.addons.category.AddonCategoryItem
import com.talvovan.merchant.screen.main.stoplist.addons.factory.AddonsModule
import com.talvovan.merchant.screen.main.stoplist.addons.factory.DaggerAddonComponent
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import androidx.core.view.isVisible
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class AddonsController : BaseController(),
        FlexibleAdapter.EndlessScrollListener,
        FlexibleAdapter.OnItemClickListener,
        RetryFooterItem.RetryClickListener,
        AddonsView {

    @Inject
    lateinit var presenter: AddonsPresenterContract

    /**
     * Starts empty, registers this controller as its listener (for item clicks) and turns on
     * stable ids.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(emptyList(), this, true)

    /**
     * One footer instance is shared; its isFailed flag is changed in place and refreshed with
     * RETRY_PAYLOAD.
     */
    private val paginationListener = RetryFooterItem(this)

    init {
        DaggerAddonComponent.builder()
                .addonsModule(AddonsModule())
                .applicationComponent(TalvovanApp.appComponent)
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        return inflater.inflate(R.layout.view_stop_list_pager_layout, container, false)
    }

    /**
     * Puts the shared footer into its failed state and redraws only that item through the payload.
     */
    override fun showLoadMoreIndicator() {
        paginationListener.isFailed = true
        adapter.updateItem(paginationListener, RetryFooterItem.RETRY_PAYLOAD)
    }

    override fun onRetryClick() {
        paginationListener.isFailed = false
        adapter.updateItem(paginationListener, RetryFooterItem.RETRY_PAYLOAD)
        // Asks again from the number of category items now shown, so the footer is not counted: 20
        // categories plus the footer gives setCount(20).
        presenter.setCount(adapter.currentItems
                .filterIsInstance<AddonCategoryItem>()
                .count())
    }

    override fun showProgress() {
        view?.findViewById<View>(ViewIds.stopListProgress)?.isVisible = true
    }

    /**
     * The adapter's last position is passed straight to the presenter as the count to continue
     * from.
     */
    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        presenter.setCount(lastPosition)
    }

    override fun hideProgress() {
        view?.findViewById<View>(ViewIds.stopListProgress)?.isVisible = false
    }

    override fun hideError() {
        view?.findViewById<View>(ViewIds.stopListError)?.isVisible = false
    }

    override fun showErrorMessage(message: String) {
        view?.let { view ->
            SnackbarHelper.show(view.context, message, SnackbarHelper.MessageType.ERROR)
        }
    }

    override fun showAddons(addons: List<AddonsCategory>) {
        // Each category is wrapped in an AddonCategoryItem and appended as the completed page.
        adapter.onLoadMoreComplete(addons.map(::AddonCategoryItem))
        // The empty stub shows only when the adapter holds no items after the append, for example
        // when the first page comes back empty.
        view?.findViewById<View>(ViewIds.stopListStub)?.isVisible = adapter.itemCount == 0
    }

    override fun showError() {
        view?.findViewById<View>(ViewIds.stopListError)?.isVisible = true
    }

    override fun onViewAttached(view: View) {
        view.findViewById<RecyclerView>(ViewIds.stopListRecyclerView).apply {
            // With no item animator, in-place updates such as the footer payload refresh are drawn
            // without animation.
            itemAnimator = null
        }.adapter = adapter

        view.findViewById<TextView>(ViewIds.reload).setOnClickListener {
            presenter.reload()
        }

        (view.findViewById<View>(ViewIds.stopListStub) as? TextView)?.setText(R.string.stop_list_category_empty)

        // Registers this controller for load-more callbacks, using the shared footer as the item
        // shown at the end of the list.
        adapter.setEndlessScrollListener(this, paginationListener)
    }

    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.attachView(this)
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        val item = adapter.getItem(position)

        // Clicks on the footer or any other item type are not handled; for a category, the
        // presenter's result is returned.
        return if (item is AddonCategoryItem) {
            presenter.onAddonClicked(item, position)
        } else false
    }

    /**
     * The end of paging needs no view change here.
     */
    override fun noMoreLoad(newItemsSize: Int) = Unit

    override fun updateAddon(addonCategory: AddonsCategory) {
        // The position is the index of the first AddonCategoryItem with the same id, counted among
        // category items only; the item there is replaced by a new one built from the updated
        // category.
        adapter.updateItem(
                adapter.currentItems.filterIsInstance<AddonCategoryItem>().indexOfFirst { item ->
                    item.getAddon().id == addonCategory.id
                },
                AddonCategoryItem(addonCategory),
                null
        )
    }

    override fun openAddonSubcategory(addon: AddonsCategory) {
        // Nothing opens when parentController or its router is null.
        parentController?.router?.let { router ->
            val subcategoryTransaction = RouterTransaction.with(AddonSubcategoryController.newInstance(addon))

            // Push and pop use the same horizontal animation, and the transaction is tagged with
            // the controller's simple class name.
            subcategoryTransaction.pushChangeHandler(HorizontalChangeHandler())
            subcategoryTransaction.popChangeHandler(HorizontalChangeHandler())
            subcategoryTransaction.tag(AddonSubcategoryController::class.java.simpleName)

            router.pushController(subcategoryTransaction)
        }
    }

    override fun clearAddons() {
        // Removes the shown items so a reload can start from an empty list.
        adapter.clear()
    }

}
