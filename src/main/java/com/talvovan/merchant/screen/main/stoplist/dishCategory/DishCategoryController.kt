/*
 * Shows the food stop list as rows of foods grouped under category headers. The init block injects
 * the presenter. onControllerReady attaches it and registers this controller as its view, and the
 * presenter then drives progress, error and category display through the view methods.
 * onViewAttached wires the RecyclerView and the reload button, which calls retry. Tapping a food
 * pushes its subcategory screen onto the parent controller's router.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.data.model.entities.FoodStopListCategory
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryController
import com.talvovan.merchant.screen.main.stoplist.dishCategory.component.DishCategoryComponentImpl
import com.talvovan.merchant.screen.main.stoplist.dishCategory.component.DishCategoryPresenterFactory
import com.talvovan.merchant.screen.main.stoplist.dishCategory.item.DishCategoryHeaderItem
import com.talvovan.merchant.screen.main.stoplist.dishCategory.item.FoodItem
import com.talvovan.merchant.util.extensions.addItemOffset
import com.talvovan.merchant.util.extensions.dimensionToDp
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import androidx.core.view.isVisible
import kotlinx.android.synthetic.main.view_stop_list_pager_layout.view.*

class DishCategoryController : BaseController(), DishCategoryView, FlexibleAdapter.OnItemClickListener {

    // Set by injection in init, so it is ready before any lifecycle callback reads it. Reading it
    // earlier would throw, because it is lateinit.
    lateinit var presenter: DishCategoryPresenterContract

    // Kept as a field, so it outlives the view and is attached to each new RecyclerView. Starts
    // empty with this controller as click listener and stable ids on. Headers come from the items'
    // header links.
    private val adapter = FlexibleAdapter<IFlexible<*>>(emptyList(), this, true).setDisplayHeadersAtStartUp(true)

    init {
        DishCategoryComponentImpl
            .builder()
            .appComponent(TalvovanApp.appComponent)
            .module(DishCategoryPresenterFactory())
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        return inflater.inflate(R.layout.view_stop_list_pager_layout, container, false)
    }

    override fun showError(message: String) {
        // Does nothing when view is null.
        view?.let { view ->
            SnackbarHelper.show(view.context, message, SnackbarHelper.MessageType.ERROR)
            // Stays visible until hideError is called; the snackbar only gives a short notice.
            view.stopListError.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        // Skipped when the view is detached, so the presenter may call this at any time.
        view?.stopListProgress?.let { it.isVisible = false }
    }

    override fun showProgress() {
        view?.stopListProgress?.let { it.isVisible = true }
    }

    override fun hideError() {
        view?.stopListError?.let { it.isVisible = false }
    }

    override fun onViewAttached(view: View) {
        val recyclerView = view.stopListRecyclerView
        // With no animator, updateDataSet swaps rows without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        val horizontalGap = recyclerView.context.resources.dimensionToDp(R.dimen.dish_category_horizontal_gap)
        val topGap = recyclerView.context.resources.dimensionToDp(R.dimen.dish_category_top_gap)
        val decoration = FlexibleItemDecoration(recyclerView.context)
        // Offsets are added only to header rows: horizontal gaps on both sides and a top gap.
        decoration.addItemOffset(R.layout.item_food_header, horizontalGap, top = topGap)
        recyclerView.addItemDecoration(decoration)
        view.reload.setOnClickListener {
            presenter.retry()
        }
    }

    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.attachView(this)
    }

    override fun onItemClick(view: View, i: Int): Boolean {
        val itemClicked = adapter.getItem(i)
        // Only food rows navigate; header clicks return false, so the adapter treats them as
        // unhandled.
        return if (itemClicked is FoodItem) {
            // Pushed on the parent controller's router, so the subcategory screen replaces the
            // parent screen and not just this child. With no parent nothing is pushed, but true is
            // still returned.
            parentController?.router?.pushController(
                RouterTransaction.with(
                    DishSubcategoryController.FACTORY.newInstance(
                        itemClicked.food.name,
                        itemClicked.food.id
                    )
                ).apply {
                    pushChangeHandler(HorizontalChangeHandler())
                    popChangeHandler(HorizontalChangeHandler())
                    // The tag lets the router find this transaction by the class's simple name.
                    tag(DishSubcategoryController::class.java.simpleName)
                }
            )
            true
        } else {
            false
        }
    }

    override fun showCategories(categories: List<FoodStopListCategory>) {
        // Categories A with foods x, y and B with z give FoodItem(A, x), FoodItem(A, y),
        // FoodItem(B, z), and x and y share one header object. A category with no foods gives no
        // items, so its header never appears.
        val headerList = categories
            .flatMap { category ->
                val headerItem = DishCategoryHeaderItem(category.name)
                category.foods.map { food -> FoodItem(headerItem, food) }
            }
        // Replaces the whole list with the new data.
        adapter.updateDataSet(headerList)
    }
}
