/*
 * Shows the dishes of one subcategory as a filterable list with two tabs, all dishes and stopped
 * dishes. The presenter is injected in the constructor, and loading starts once the controller is
 * ready. The presenter pushes list data, progress, error, empty-state, tab and filter changes back
 * through the DishSubcategoryView methods. Pressing an item's status opens an AccessStatusDialog.
 * When that dialog succeeds, only the affected adapter item is rebuilt and refreshed, and the
 * filter is then re-applied.
 */
package com.talvovan.merchant.screen.dishSubcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.data.model.entities.DishStopList
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusDialog
import com.talvovan.merchant.screen.changeAccessStatus.StatusSource
import com.talvovan.merchant.screen.dishSubcategory.dish.DishItem
import com.talvovan.merchant.screen.dishSubcategory.factory.DaggerDishSubcategoryComponent
import com.talvovan.merchant.screen.dishSubcategory.factory.DishListPresenterFactory
import com.talvovan.merchant.screen.main.stoplist.StopListFilter
import com.talvovan.merchant.util.extensions.createTab
import com.talvovan.merchant.util.extensions.replaceOriginalItem
import com.talvovan.merchant.util.extensions.resetFilter
import com.talvovan.merchant.util.extensions.showDialog
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import com.google.android.material.tabs.TabLayout
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.controller_dish_list.view.*

class DishSubcategoryController(args: Bundle) : ChildController(args), DishSubcategoryView {

    companion object FACTORY {

        private const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"
        private const val ARG_SUBCATEGORY_ID = "ARG_SUBCATEGORY_ID"

        /**
         * Only toolbarTitle and subcategoryId go into the args bundle, and the properties below
         * read them back under the same keys.
         */
        fun newInstance(
            toolbarTitle: String,
            subcategoryId: String
        ): DishSubcategoryController {

            return DishSubcategoryController(
                bundleOf(
                    ARG_TOOLBAR_TITLE to toolbarTitle,
                    ARG_SUBCATEGORY_ID to subcategoryId
                )
            )
        }
    }

    // Evaluated on first use. It throws IllegalArgumentException naming the key if the entry is
    // missing or not a String.
    private val toolbarTitle by lazy {
        this.args.get(ARG_TOOLBAR_TITLE) as? String ?: throw IllegalArgumentException(ARG_TOOLBAR_TITLE)
    }

    @Inject
    lateinit var presenter: DishSubcategoryPresenter

    private val dishAdapter = FlexibleAdapter<DishItem>(emptyList(), null, true)

    // Injection runs in the constructor, so presenter is set before any lifecycle callback below
    // reads it.
    init {
        DaggerDishSubcategoryComponent.builder()
            .setAppComponent(TalvovanApp.appComponent)
            .setModule(DishListPresenterFactory())
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstance: Bundle?): View {
        return inflater.inflate(R.layout.controller_dish_list, container, false)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        view.dishList.adapter = dishAdapter
        // With no item animator, a status payload update redraws the row in place without a change
        // animation.
        view.dishList.itemAnimator = null

        val error = view.dishError
        // The reload button inside the error panel re-requests the same subcategory.
        error.findViewById<TextView>(R.id.reload).setOnClickListener {
            presenter.loadDishes(getSubcategoryId())
        }
        view.stopListTabs.run {
            // Tab order sets the positions: 0 is all and 1 is stopped. The same indices flow to
            // presenter.onTabSelected and back through selectTab.
            createTab(R.string.stop_list_all_filter)
            createTab(R.string.stop_list_stopped_filter)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        presenter.onTabSelected(tab.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
        dishAdapter.addListener(
            object : FlexibleAdapter.OnUpdateListener, FlexibleAdapter.OnFilterListener {
                // Both callbacks ignore their argument and report the adapter's current itemCount.
                // The presenter therefore sees the count after every data-set update and after
                // every filtering pass, for example 0 when the stopped tab filters out every dish.
                override fun onUpdateEmptyView(position: Int) {
                    presenter.onItemCountChanged(dishAdapter.itemCount)
                }

                override fun onUpdateFilterView(size: Int) = onUpdateEmptyView(size)
            }
        )
        view.stub.setText(R.string.stop_list_dish_empty)

        getParentHost()?.setHostTitle(toolbarTitle)
    }

    override fun onViewInitialized(view: View) {
        presenter.onDetach()
    }

    // The presenter gets its view before loadDishes is called, so results from the load have a
    // view to render into.
    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.attachView(this)
        presenter.loadDishes(getSubcategoryId())
    }

    override fun showStopList(dishList: List<DishStopList>) {
        dishAdapter.updateDataSet(dishList.map { it.toAdapterItem() })
    }

    // Like the other view callbacks, this does nothing when the view is gone.
    override fun selectTab(filterIndex: Int) {
        view?.stopListTabs?.getTabAt(filterIndex)?.let { tab ->
            view?.stopListTabs?.selectTab(tab)
        }
    }

    override fun applyFilter(filterType: StopListFilter) {
        dishAdapter.run {
            // Items are filtered only when the filter actually changes, so selecting an already
            // active filter causes no refilter.
            if (hasNewFilter(filterType)) {
                setFilter(filterType)
                filterItems()
            }
        }
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        view?.apply {
            stub?.isVisible = isVisible
        }
    }

    // The snackbar shows the message, and the error panel stays visible with its reload button
    // until hideError is called.
    override fun showError(message: String) {
        view?.let { view ->
            view.context.apply { SnackbarHelper.show(this, message, SnackbarHelper.MessageType.ERROR) }
            view.dishError.isVisible = true
        }
    }

    override fun showProgress() {
        view?.dishProgress?.isVisible = true
    }

    override fun hideProgress() {
        view?.dishProgress?.isVisible = false
    }

    override fun hideError() {
        view?.dishError?.isVisible = false
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        presenter.onDestroy()
    }

    // Finds the item by dish id and copies its dish with the new status. It updates that single
    // position with STATUS_PAYLOAD, records the item among the adapter's originals, and re-applies
    // the filter, because a status change can move a dish into or out of the stopped tab.
    private fun onStatusChanged(dishId: String, status: DishStatus) {
        val itemPosition = dishAdapter
            .currentItems
            .indexOfFirst { item -> item.dish.id == dishId }
        dishAdapter.getItem(itemPosition)?.dish?.let { oldDish ->
            val newDishItem = oldDish
                .copy(status = status)
                .toAdapterItem()
            dishAdapter.updateItem(itemPosition, newDishItem, DishItem.STATUS_PAYLOAD)
            dishAdapter.replaceOriginalItem(dishAdapter.currentItems[itemPosition], newDishItem)
            dishAdapter.resetFilter()
        }
    }

    // The dialog is shown through the parent controller's router. When the status change succeeds,
    // the dialog calls onStatusChanged with the dish id and the new status.
    private fun onStatusPressed(dish: DishStopList) {
        parentController
            ?.router
            ?.showDialog(
                AccessStatusDialog.newInstance(
                    title = dish.name,
                    dishId = dish.id,
                    selectedDishStatus = dish.status,
                    statusSource = StatusSource.DISH,
                    onSuccessStatusChange = this::onStatusChanged
                )
            )
    }

    // Every item built here routes its status press to onStatusPressed.
    private fun DishStopList.toAdapterItem(): DishItem {
        return DishItem(this, this@DishSubcategoryController::onStatusPressed)
    }

    private fun getSubcategoryId(): String {
        return args.getString(ARG_SUBCATEGORY_ID) ?: ""
    }
}
