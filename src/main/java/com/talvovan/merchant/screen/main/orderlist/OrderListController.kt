/*
 * Shows the active-orders screen: a pull-to-refresh list of the current shift widget, push state,
 * notifications and grouped orders, driven by an injected presenter. The presenter pushes whole
 * OrderListState snapshots to render, which rebuilds the FlexibleAdapter data set, and calls the
 * other OrderListView methods to navigate or show dialogs and errors. User actions (swipe, reload,
 * item clicks, notification callbacks, dialog dismissal and a local "update" broadcast) all go
 * back to the presenter. Injection happens in init, so the presenter exists before
 * onControllerReady attaches it, and the broadcast receiver is registered only between
 * onCreateView and onDestroyView.
 */
package com.talvovan.merchant.screen.main.orderlist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.help.HelpDialog
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewController
import com.talvovan.merchant.screen.main.orderlist.activeorders.ActiveOrdersHeaderItem
import com.talvovan.merchant.screen.main.orderlist.activeorders.CurrentShiftItem
import com.talvovan.merchant.screen.main.orderlist.activeorders.NotificationItem
import com.talvovan.merchant.screen.main.orderlist.activeorders.OrderItem
import com.talvovan.merchant.screen.main.orderlist.activeorders.OrderStateItem
import com.talvovan.merchant.screen.main.orderlist.activeorders.PlaceholderItem
import com.talvovan.merchant.screen.main.orderlist.di.DaggerOrderListComponent
import com.talvovan.merchant.screen.main.orderlist.di.OrderListModule
import com.talvovan.merchant.screen.orderinfo.OrderInfoController
import com.talvovan.merchant.screen.shiftStatusDialog.DismissListener
import com.talvovan.merchant.screen.shiftStatusDialog.ShiftStatusDialogController
import com.talvovan.merchant.util.extensions.addItemOffset
import com.talvovan.merchant.util.extensions.dimensionToDp
import com.talvovan.merchant.util.extensions.openInBrowser
import com.talvovan.merchant.util.extensions.showBottomSheetDialog
import com.talvovan.merchant.util.extensions.showDialog
import com.talvovan.merchant.util.permission.PermissionRequester
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import eu.davidea.flexibleadapter.common.TopSnappedSmoothScroller
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class OrderListController : ChildController(),
    OrderListView,
    FlexibleAdapter.OnItemClickListener,
    DismissListener {

    override val position: Int
        get() = R.id.orderList

    /**
     * The presenter is handed to the base class first and only then given this view, after which
     * it may start calling render.
     */
    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.attachView(this)
    }

    /**
     * Each call replaces the whole list rather than patching it, so the state must carry
     * everything to show; items are added in a fixed order: shift widget, push state,
     * notifications, then order groups.
     */
    override fun render(state: OrderListState) {
        Timber.d(state.toString())

        view?.findViewById<SwipeRefreshLayout>(ViewIds.orderListRefresh)?.isRefreshing =
            state.isLoading

        // A load error swaps the list for the error view; the two visibilities are always
        // opposite.
        view?.findViewById<View>(ViewIds.orderError)?.isVisible = state.isLoadError
        view?.findViewById<RecyclerView>(ViewIds.orderList)?.isGone = state.isLoadError

        bindPlaceholder(state)

        val items = mutableListOf<IFlexible<*>>()

        state.currentShiftWidget?.let {
            items.add(CurrentShiftItem(it))
        }

        state.pushState?.let {
            items.add(OrderStateItem(it))
        }

        items.addAll(state.notifications.map {
            // Each notification gets two callbacks: a click on the notification itself reports its
            // id, and a click on one of its actions reports that action.
            NotificationItem(it, { id -> presenter.onNotificationClicked(id) }) { action ->
                presenter.onNotificationActionClicked(action)
            }
        })

        // Every group becomes one header whose OrderItems point back to it; for example, groups of
        // 3 and 1 orders give 2 headers holding 3 and 1 children.
        items.addAll(state.orders.map { currentOrderItems ->
            ActiveOrdersHeaderItem(currentOrderItems)
                .also { header ->
                    header.setOrderItems(
                        currentOrderItems.orders.size,
                        currentOrderItems.orders.map {
                            OrderItem(header, it, recycledViewPool)
                        })
                }
        })

        adapter.updateDataSet(items)
    }

    /**
     * An empty screen shows the stub text and also disables pull-to-refresh, so the reload button
     * is the only way to refresh from the error view.
     */
    override fun setEmptyState(empty: Boolean) {
        view?.findViewById<TextView>(ViewIds.stub)?.isVisible = empty
        view?.findViewById<SwipeRefreshLayout>(ViewIds.orderListRefresh)?.isEnabled = !empty
    }

    /**
     * Shown through the parent's router, so the sheet sits above the parent rather than inside
     * this child.
     */
    override fun openHelpDialog() {
        parentController?.router?.showBottomSheetDialog(HelpDialog())
    }

    /**
     * Does nothing if the router is null; the pushed controller is tagged with its class name and
     * fades in and out.
     */
    override fun openInAppWebView(url: String) {
        val webController = InAppWebViewController.newInstance(url)
        router?.let {
            val transaction = RouterTransaction.with(webController)
            transaction.pushChangeHandler(FadeChangeHandler())
            transaction.popChangeHandler(FadeChangeHandler())
            transaction.tag(webController.getClassName())
            it.pushController(transaction)
        }
    }

    /**
     * Called when the shift status dialog opened by showShiftStatusDialog closes, so the list
     * reloads after any shift change.
     */
    override fun onDismiss() {
        presenter.refresh()
    }

    /**
     * Skipped silently while no view is attached, since the snackbar needs its context.
     */
    override fun showError(error: String) {
        view?.let {
            SnackbarHelper.show(it.context, error, SnackbarHelper.MessageType.ERROR)
        }
    }

    override fun openExternalUrl(url: String) {
        view?.context?.let {
            it.openInBrowser(url)
        }
    }

    /**
     * Setting this controller as the target lets the order info screen reach back to the list that
     * opened it.
     */
    override fun openOrderInfo(orderId: String) {
        val orderInfo = OrderInfoController.create(orderId)
        orderInfo.targetController = this@OrderListController
        val transaction = RouterTransaction.with(orderInfo)
        transaction.pushChangeHandler(FadeChangeHandler())
        transaction.popChangeHandler(FadeChangeHandler())
        transaction.tag(orderInfo.javaClass.simpleName)
        router.pushController(transaction)
    }

    /**
     * Runs on every attach, so item decorations are added again each time the view is attached.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        val orderList = view.findViewById<RecyclerView>(ViewIds.orderList)!!.apply {
            setHasFixedSize(true)
            // This is assigned on the class, not on this list, so it affects every
            // TopSnappedSmoothScroller.
            TopSnappedSmoothScroller.MILLISECONDS_PER_INCH = 25f
            layoutManager = SmoothScrollLinearLayoutManager(context)
            adapter = this@OrderListController.adapter
        }

        val xOffset = orderList.context.resources.dimensionToDp(R.dimen.active_orders_horizontal_gap)
        val yOffset = orderList.context.resources.dimensionToDp(R.dimen.active_orders_top_gap)
        val bottomOffset = orderList.context.resources.dimensionToDp(R.dimen.active_orders_bottom_gap)

        // Offsets are keyed by item layout, so each row type gets its own spacing: header rows
        // only a left inset, order rows top and bottom gaps.
        orderList.addItemDecoration(FlexibleItemDecoration(orderList.context).apply {
            addItemOffset(
                R.layout.item_current_shift,
                left = xOffset,
                top = yOffset
            )
            addItemOffset(
                R.layout.item_notification_widget,
                left = xOffset,
                top = yOffset
            )
            addItemOffset(
                666,
                left = xOffset,
                top = yOffset,
                bottom = yOffset
            )
            addItemOffset(
                R.layout.item_active_orders_header,
                left = xOffset
            )
            addItemOffset(
                R.layout.item_active_order,
                top = yOffset,
                bottom = bottomOffset
            )

            // Adds yOffset between sections, and withEdge also applies the offsets at the list's
            // outer edges.
            withSectionGapOffset(yOffset)
            withEdge(true)
        })

        view.findViewById<SwipeRefreshLayout>(ViewIds.orderListRefresh)!!.apply {
            setColorSchemeResources(R.color.colorAccent)
            // Swipe and the reload button both go through presenter.refresh, as do dialog
            // dismissal and the broadcast receiver.
            setOnRefreshListener { presenter.refresh() }
        }

        view.findViewById<TextView>(ViewIds.reload)!!
            .setOnClickListener { presenter.refresh() }

        view.findViewById<TextView>(ViewIds.stub)!!
            .setText(R.string.empty_place_stub)

        getParentHost()?.setSheetState(R.string.nav_active_orders)
    }

    /**
     * Only shift widget and order rows are handled; any other row type returns false to tell the
     * adapter the click was not consumed.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        val item = adapter.getItem(position)

        return when (item) {
            is CurrentShiftItem -> {
                presenter.onShiftClicked(item.widget)
                true
            }
            is OrderItem -> {
                presenter.onOrderClicked(item.order.id)
                true
            }
            else -> false
        }
    }

    override fun showShiftStatusDialog() {
        // Passes this controller as the DismissListener, which leads to onDismiss and a refresh.
        parentController?.router?.showDialog(ShiftStatusDialogController.create(this))
    }

    /**
     * Called before render replaces the data set, but the pre-draw callback runs after that, so
     * the measurement sees the new rows.
     */
    private fun bindPlaceholder(state: OrderListState) {
        view?.findViewById<TextView>(ViewIds.orderPlaceholder)?.isVisible =
            state.placeholder != null
        state.placeholder?.let { placeholder ->
            view?.findViewById<RecyclerView>(ViewIds.orderList)?.doOnPreDraw {
                // With no items the bottom counts as 0, so an empty list always uses the
                // standalone TextView.
                val lastChildBottom = if (adapter.itemCount == 0) {
                    0
                } else {
                    (it as RecyclerView).getChildAt(it.childCount - 1).bottom
                }

                // Show the placeholder below the list if the list fills less than half of the screen
                if (lastChildBottom < it.height / 2) {
                    view?.findViewById<TextView>(ViewIds.orderPlaceholder)?.isVisible = true
                    view?.findViewById<TextView>(ViewIds.orderPlaceholder)?.text =
                        placeholder.placeholder

                    // Removing any placeholder row from an earlier pass keeps the text from
                    // showing twice.
                    adapter.removeItemsOfType(R.layout.item_placeholder)
                } else {
                    view?.findViewById<TextView>(ViewIds.orderPlaceholder)?.isVisible = false
                    adapter.addItem(PlaceholderItem(placeholder.placeholder))
                }
            }
        }
    }

    /**
     * Starts empty, with this controller as click listener and stable ids on; headers are shown as
     * soon as items arrive.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(emptyList(), this, true)
        .setDisplayHeadersAtStartUp(true)

    private val disposables = CompositeDisposable()
    /**
     * One pool is handed to every OrderItem built in render, so they draw from the same set of
     * recycled views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Any local broadcast with action "update" triggers a refresh, whatever its extras.
     */
    private val shiftStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.refresh()
        }
    }

    /**
     * Runs after the property initializers above, and before any lifecycle callback, so presenter
     * is set by the time onControllerReady uses it.
     */
    init {
        DaggerOrderListComponent.builder()
            .applicationComponent(TalvovanApp.appComponent)
            .orderListModule(OrderListModule())
            .build()
            .inject(this)
    }

    @Inject
    lateinit var presenter: OrderListPresenterContract

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        // LocalBroadcastManager is one instance per application, so unregistering with
        // view.context in onDestroyView reaches the same receiver list.
        LocalBroadcastManager.getInstance(container.context)
            .registerReceiver(shiftStatusReceiver, IntentFilter("update"))

        return inflater.inflate(R.layout.controller_order_list, container, false)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        disposables.clear()
        LocalBroadcastManager.getInstance(view.context).unregisterReceiver(shiftStatusReceiver)
    }

    @Inject
    lateinit var permissionRequester: PermissionRequester
}
