/*
 * Shows the merchant's past orders as a paged list in a FlexibleAdapter-backed RecyclerView, with
 * swipe-to-refresh and a reload button. The presenter is injected at construction and attached in
 * onControllerReady; after that it drives the screen by calling render with OrderHistoryEvent
 * states, or openOrderDetail. Endless scrolling and the retry footer both ask the presenter for
 * the next page, whose index is the count of loaded OrderItem rows divided by 10. A MoreOrders
 * event appends a page, and an ErrorMessage event turns the shared footer into a failed retry
 * button. The "extra_test_mode" argument turns endless loading off.
 */
package com.talvovan.merchant.screen.main.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.RouterTransaction
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.screen.main.orderhistory.di.DaggerOrderHistoryComponent
import com.talvovan.merchant.screen.main.orderhistory.di.OrderHistoryModule
import com.talvovan.merchant.screen.main.orderhistory.mapping.OrderItem
import com.talvovan.merchant.screen.main.orderhistory.mapping.RetryFooterItem
import com.talvovan.merchant.screen.orderinfo.OrderInfoController
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import eu.davidea.flexibleadapter.common.TopSnappedSmoothScroller
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.controller_order_list.view.*

class OrderHistoryController : ChildController(), OrderHistoryView, FlexibleAdapter.OnItemClickListener,
    FlexibleAdapter.EndlessScrollListener, RetryFooterItem.RetryClickListener {

    // Set by the Dagger inject call in init, so it is available in every lifecycle callback;
    // reading it before injection would throw.
    @Inject
    lateinit var presenter: OrderHistoryPresenterContract

    // Null until onViewAttached builds it, so every use goes through a safe call and has no effect
    // before then.
    private var adapter: FlexibleAdapter<IFlexible<*>>? = null

    override val position: Int
        get() = R.id.orderList

    // One footer instance serves as both the endless progress item and the retry button; its
    // isFailed flag picks which one it shows, and updateItem with RETRY_PAYLOAD redraws it.
    private val retryFooterItem = RetryFooterItem(this)

    // Reads the argument once, on first use; a missing key counts as false.
    private val testModeLazy = lazy {
        args.getBoolean("extra_test_mode", false)
    }

    init {
        DaggerOrderHistoryComponent.builder()
                .appComponent(TalvovanApp.appComponent)
                .module(OrderHistoryModule())
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        return inflater.inflate(R.layout.controller_order_list, container, false)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        view.orderList.setHasFixedSize(true)
        // This assigns a static field, so it changes the scroll speed of every
        // TopSnappedSmoothScroller in the process, not only this list's.
        TopSnappedSmoothScroller.MILLISECONDS_PER_INCH = 25f
        view.orderList.layoutManager = SmoothScrollLinearLayoutManager(view.orderList.context)
        // Passing this as the listener routes row clicks to onItemClick.
        val adapter = FlexibleAdapter<IFlexible<*>>(emptyList(), this, true)
            .setDisplayHeadersAtStartUp(true)

        // endless loading is off in test mode
        if (!isTestMode()) {
            adapter.setEndlessScrollListener(this, retryFooterItem)
            // The page size of 10 matches the division by 10 in onLoadMore and onRetryClick and
            // the remainder check in setItems, so all of them must change together.
            adapter.setEndlessPageSize(10)
        }
        this.adapter = adapter
        view.orderList.adapter = adapter
        view.orderListRefresh.apply {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener {
                presenter.refresh()
            }
        }
        view.reload.setOnClickListener {
            presenter.refresh()
        }
        getParentHost()?.setSheetState(R.string.nav_history)
    }

    override fun onControllerReady() {
        // Until this runs, the presenter has no view to call, and any render that arrives after
        // the view is gone returns early.
        attachPresenter(presenter)
        presenter.attachView(this)
    }

    private fun isTestMode(): Boolean {
        return testModeLazy.value
    }

    override fun onItemClick(view: View, position: Int): Boolean {
        // Returns true only for OrderItem rows, which marks the click as handled; headers and the
        // footer return false.
        return when (val item = adapter?.getItem(position)) {
            is OrderItem -> {
                presenter.openOrder(item.orderId)
                true
            }
            else -> false
        }
    }

    // Left empty: the controller takes no action when the adapter reports that there is nothing
    // more to load.
    override fun noMoreLoad(newItemsSize: Int) {
    }

    override fun onRetryClick() {
        adapter?.let { adapter ->
            retryFooterItem.apply {
                // Clears the failed flag first, so the footer shows progress while the retried
                // page loads.
                isFailed = false
                adapter.updateItem(this@apply, RetryFooterItem.RETRY_PAYLOAD)
            }
            // For example, 20 loaded orders request page 2.
            presenter.loadPage(adapter.currentItems.filterIsInstance<OrderItem>().size / 10)
        }
    }

    // Each event sets the visibility of the progress, error, placeholder and list views; if no
    // view is attached, the event is dropped.
    override fun render(event: OrderHistoryEvent) {
        val vs = view ?: return
        when {
            // Shows only the swipe spinner and leaves the current content on screen.
            event == OrderHistoryEvent.Loading -> {
                vs.orderListRefresh.isRefreshing = true
            }
            event == OrderHistoryEvent.Fetching -> {
                vs.orderListRefresh.isRefreshing = false
                vs.orderProgress.visibility = View.VISIBLE
                vs.orderError.visibility = View.GONE
                vs.orderPlaceholder.visibility = View.GONE
                vs.orderList.visibility = View.GONE
            }
            // Keeps the list visible, shows a snackbar and marks the footer as failed, so the user
            // can tap it to retry.
            event is OrderHistoryEvent.ErrorMessage -> {
                vs.orderListRefresh.isRefreshing = false
                showError(event.message)
                resetLoadMore()
            }
            // Replaces all content with the error view, whose reload button calls refresh.
            event is OrderHistoryEvent.ErrorState -> {
                vs.orderListRefresh.isRefreshing = false
                vs.orderProgress.visibility = View.GONE
                vs.orderError.visibility = View.VISIBLE
                vs.orderPlaceholder.visibility = View.GONE
                vs.orderList.visibility = View.GONE
                showError(event.message)
            }
            event == OrderHistoryEvent.EmptyState -> {
                vs.orderListRefresh.isRefreshing = false
                vs.orderProgress.visibility = View.GONE
                vs.orderError.visibility = View.GONE
                vs.orderPlaceholder.visibility = View.VISIBLE
                vs.orderList.visibility = View.GONE
            }
            event is OrderHistoryEvent.LoadedOrders -> {
                vs.orderListRefresh.isRefreshing = false
                vs.orderProgress.visibility = View.GONE
                vs.orderError.visibility = View.GONE
                vs.orderPlaceholder.visibility = View.GONE
                vs.orderList.visibility = View.VISIBLE
                setItems(event.orders)
            }
            // Changes no visibility, because the list is already visible from LoadedOrders.
            event is OrderHistoryEvent.MoreOrders -> {
                vs.orderListRefresh.isRefreshing = false
                appendItems(event.orders)
            }
        }
    }

    fun showError(error: String) {
        view?.apply {
            SnackbarHelper.show(context, error, SnackbarHelper.MessageType.ERROR)
        }
    }

    fun resetLoadMore() {
        adapter?.apply {
            // The one-hour delay holds off removal of the footer, so it stays on screen and shows
            // the failed state.
            onLoadMoreComplete(emptyList(), TimeUnit.HOURS.toMillis(1))
            retryFooterItem.isFailed = true
            updateItem(retryFooterItem, RetryFooterItem.RETRY_PAYLOAD)
        }
    }


    fun setItems(itemList: List<IFlexible<*>>) {
        adapter?.apply {
            // Replaces the whole data set, as on a refresh or a first load.
            updateDataSet(itemList)
            onLoadMoreComplete(emptyList())
            // a page shorter than 10 items means there is nothing more to load
            if (itemList.size % 10 > 0) {
                setEndlessProgressItem(null)
            } else {
                retryFooterItem.isFailed = false
                setEndlessProgressItem(retryFooterItem)
            }
        }
        view?.apply {
            orderList.visibility = View.VISIBLE
            orderPlaceholder.visibility = View.INVISIBLE
        }

    }

    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        // the next page index follows from the loaded orders, 10 per page
        val items = adapter?.currentItems?.filterIsInstance<OrderItem>()?.size
        // Ignores currentPage and works the page out from the OrderItem count instead; with no
        // adapter it asks for page 0.
        presenter.loadPage(items?.div(10) ?: 0)
    }

    fun appendItems(itemList: List<IFlexible<*>>) {
        // Adds the new page and takes down the progress footer.
        adapter?.onLoadMoreComplete(itemList)
    }

    override fun openOrderDetail(orderId: String) {
        val controller = OrderInfoController.create(orderId)
        // Sets this controller as the pushed controller's target, so it can refer back to the
        // list; the transaction uses horizontal slides in both directions and is tagged with the
        // class's simple name.
        controller.targetController = this
        router.pushController(
            RouterTransaction.with(controller)
                .pushChangeHandler(com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .tag(OrderInfoController::class.java.simpleName)
        )
    }

}
