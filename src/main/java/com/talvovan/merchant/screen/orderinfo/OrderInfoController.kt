/*
 * Shows one order's details in a list and offers accept and decline buttons for it. The presenter
 * pushes an OrderInfoState, which showOrderItems flattens into one list of items in a fixed order:
 * result, info, structure, then totals. It also pushes an OrderActionState, which sets the
 * buttons' visibility, titles and loading animation. Button taps, pull-to-refresh, reload and
 * phone-number taps go back to the presenter. Action alerts and phone sheets open on the parent
 * controller's router. Injection and the order id are set up in init, and onControllerReady sets
 * the id again before attaching the view.
 */
package com.talvovan.merchant.screen.orderinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.data.model.entities.OrderAlertType
import com.talvovan.merchant.data.model.entities.OrderServiceSubcategory
import com.talvovan.merchant.data.model.entities.OrderStructure
import com.talvovan.merchant.data.model.entities.OrderSubcategoryItem
import com.talvovan.merchant.screen.orderinfo.estimationDialog.OrderEstimationDialog
import com.talvovan.merchant.screen.orderinfo.injection.OrderInfoComponentImpl
import com.talvovan.merchant.screen.orderinfo.injection.OrderInfoPresenterFactory
import com.talvovan.merchant.screen.orderinfo.item.DishCommentItem
import com.talvovan.merchant.screen.orderinfo.item.ModificatorHeaderItem
import com.talvovan.merchant.screen.orderinfo.item.ModificatorValueItem
import com.talvovan.merchant.screen.orderinfo.item.OrderInfoItem
import com.talvovan.merchant.screen.orderinfo.item.OrderKeyValueItem
import com.talvovan.merchant.screen.orderinfo.item.OrderResultItem
import com.talvovan.merchant.screen.orderinfo.item.OrderServiceHeaderItem
import com.talvovan.merchant.screen.orderinfo.item.OrderStructureHeaderItem
import com.talvovan.merchant.screen.orderinfo.item.SubcategoryDishItem
import com.talvovan.merchant.screen.orderinfo.item.TotalDetailsItem
import com.talvovan.merchant.screen.orderinfo.item.TotalItem
import com.talvovan.merchant.screen.orderinfo.plainDialog.PlainDialogController
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogController
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogData
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogFragment
import com.talvovan.merchant.util.extensions.addItemOffsetDimen
import com.talvovan.merchant.util.extensions.isNotNull
import com.talvovan.merchant.util.extensions.showBottomSheetDialog
import com.talvovan.merchant.util.extensions.showDialog
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import kotlinx.android.synthetic.main.controller_order_info.view.*

class OrderInfoController(args: Bundle) : ChildController(args), OrderInfoMvpView, ActionDialogListener {

    // Filled by the component's attachView call in init; reading it before that throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: OrderInfoPresenterContract

    override val position: Int
        get() = R.id.orderInfoList

    // Built once per controller with an empty list, so it outlives each view; onViewAttached hands
    // it to every new RecyclerView, and showOrderItems replaces its whole data set.
    private var adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>? =
            FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>(emptyList(), this).setDisplayHeadersAtStartUp(true)
    private val viewPool = RecyclerView.RecycledViewPool()
    // clear() in onDestroyView disposes what it holds but leaves the container usable for a later
    // view.
    private val disposables = CompositeDisposable()

    // Read from the controller's arguments; fails when the order id is missing or not a String.
    private val orderId: String by lazy {
        val value = this@OrderInfoController.args.get(EXTRA_ORDER_ID)
        // The exception message is the extra's key, which names the missing argument.
        requireNotNull(value as? String) { EXTRA_ORDER_ID }
    }

    // The presenter must be injected before setOrderId uses it. Reading orderId here makes a
    // missing or non-String id fail when the controller is constructed.
    init {
        // attachView on the built component injects this controller's fields, including presenter.
        OrderInfoComponentImpl.builder()
                .setAppComponent(TalvovanApp.appComponent)
                .setModule(OrderInfoPresenterFactory())
                .build()
                .attachView(this)

        presenter.setOrderId(orderId)
        // Needed so that onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
    }

    // Each addItemOffsetDimen call ties gaps to one item layout, so spacing depends on the item
    // type rather than its position; layouts not listed get no extra gap.
    private fun createItemDecoration(view: RecyclerView) = FlexibleItemDecoration(view.context).apply {
        val context = view.context
        addItemOffsetDimen(context, R.layout.item_order_result, bottom = R.dimen.order_result_bottom_gap)
        addItemOffsetDimen(context, R.layout.item_order_info, top = R.dimen.order_info_top_gap)
        addItemOffsetDimen(context, R.layout.item_order_structure_header, top = R.dimen.order_structure_top_gap)
        addItemOffsetDimen(context, R.layout.item_order_structure_values, top = R.dimen.order_structure_values_top_gap, bottom = R.dimen.order_structure_values_bottom_gap)
        addItemOffsetDimen(context, R.layout.item_order_structure_service_header, top = R.dimen.order_structure_service_header_top_gap)
        addItemOffsetDimen(context, R.layout.item_order_structure_subcategory_dish, top = R.dimen.order_structure_subcategory_dish_top_gap)
        addItemOffsetDimen(context, R.layout.item_order_structure_modificator_header, top = R.dimen.order_structure_modificator_header_top_gap)
        addItemOffsetDimen(context, R.layout.item_order_structure_dish_comment, top = R.dimen.order_structure_dish_comment_top_gap)
        addItemOffsetDimen(context, R.layout.item_order_info_total, top = R.dimen.order_info_total_top_gap)

        // Edge offsets also apply to the first and last items, not only between items.
        withEdge(true)
    }

    // Appends the structure header, then one key-value row per header entry, then each service
    // category in order. For example, 2 header entries and 1 service with 1 plain dish give 5
    // items.
    private fun addStructureItems(list: MutableList<IFlexible<*>>, structure: OrderStructure) {
        list += OrderStructureHeaderItem(structure)
        list += structure.headerItems.map(::OrderKeyValueItem)
        structure.serviceCategories.forEach { addServiceItems(list, it) }
    }

    // A service adds its name header followed by all of its subcategory items.
    private fun addServiceItems(list: MutableList<IFlexible<*>>, subcategory: OrderServiceSubcategory) {
        list += OrderServiceHeaderItem(subcategory.name)
        subcategory.items.forEach { addSubcategoryItems(list, it) }
    }

    // Appends the dish row, then a header for each modificator with its option rows, and then the
    // comment row if there is one.
    private fun addSubcategoryItems(list: MutableList<IFlexible<*>>, item: OrderSubcategoryItem) {
        list += SubcategoryDishItem(item.name, item.price, item.count)

        item.modificators.forEach { modificator ->
            list += ModificatorHeaderItem(modificator.name)

            // Inserting at the current size appends, so each modificator's options sit right after
            // its own header.
            val index = list.size
            list.addAll(index, modificator.options.map { ModificatorValueItem(it.name, it.price) })
        }

        // A null or empty comment adds no row.
        item.comment?.takeIf { it.isNotEmpty() }?.let { list += DishCommentItem(it) }
    }

    // Returns null and changes nothing when no view is attached.
    private fun updateActionButtons(actionState: OrderActionState): View? = view?.apply {
        // The group shows when at least one action exists; each button then shows only if its own
        // action is present.
        val shouldBeVisible = actionState.declineAction.isNotNull or actionState.acceptAction.isNotNull

        orderInfoButtonsGroup.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE

        orderDeclineButton.visibility = if (actionState.declineAction.isNotNull) View.VISIBLE else View.GONE
        orderAcceptButton.visibility = if (actionState.acceptAction.isNotNull) View.VISIBLE else View.GONE

        actionState.declineAction?.let {
            orderDeclineButton.text = it.title
            orderDeclineButton.background = ContextCompat.getDrawable(context, it.style.background)
        }

        actionState.acceptAction?.let {
            // While accept is loading, the title is blanked and the button runs its animation
            // instead.
            orderAcceptButton.text = if (!actionState.isAcceptButtonLoadingState) it.title else ""
            orderAcceptButton.background = ContextCompat.getDrawable(context, it.style.background)
        }

        // Both buttons are disabled while either action is loading, so a second action can't start
        // during the first.
        orderAcceptButton.isEnabled = !(actionState.isAcceptButtonLoadingState || actionState.isDeclineButtonLoadingState)
        orderDeclineButton.isEnabled = !(actionState.isAcceptButtonLoadingState || actionState.isDeclineButtonLoadingState)

        // Every state update either starts or reverts each button's animation, so the animation
        // always follows the loading flags.
        when (actionState.isAcceptButtonLoadingState) {
            true -> view?.orderAcceptButton?.startAnimation()
            false -> view?.orderAcceptButton?.revertAnimation()
        }

        when (actionState.isDeclineButtonLoadingState) {
            true -> view?.orderDeclineButton?.startAnimation()
            false -> view?.orderDeclineButton?.revertAnimation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup, bundle: Bundle?): View =
            inflater.inflate(R.layout.controller_order_info, parent, false)

    // The presenter is released only when the controller itself is destroyed, not when its view
    // is.
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        viewPool.clear()
        disposables.clear()
    }

    // The home item is consumed according to the result of goBack(); any other item is not
    // handled here.
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> goBack()
        else -> false
    }

    // Rebuilds the full list on every state. A state with only a total that has 3 details yields 4
    // rows: TotalItem plus 3 TotalDetailsItem.
    override fun showOrderItems(state: OrderInfoState) {
        Timber.d(state.toString())

        // The refresh spinner follows isLoading even when no view items change.
        view?.orderInfoRefresh?.isRefreshing = state.isLoading

        val list = mutableListOf<IFlexible<*>>()

        view?.orderInfoLoadError?.let { it.isVisible = state.isLoadError }

        // The result row also gets the place from the info content, or null if the content has not
        // loaded.
        state.orderResult?.let { result ->
            list += OrderResultItem(result, state.orderInfoContent?.place)
        }

        state.orderInfoContent?.let {
            // The host title stays empty, as set in onViewAttached, until info content arrives.
            getParentHost()?.setHostTitle(it.screenTitle)
            // The item gets bound presenter callbacks, so taps on the client or courier number
            // reach the presenter directly.
            list += OrderInfoItem(it, presenter::onClientNumberPressed, presenter::onCourierNumberPressed)
        }

        state.orderStructure?.let { addStructureItems(list, it) }

        state.orderTotal?.let {
            list += TotalItem(it.headerItem)
            list += it.details.map(::TotalDetailsItem)
        }

        // The items are of mixed view holder types; the adapter takes them as one list.
        @Suppress("UNCHECKED_CAST")
        adapter?.updateDataSet(list as List<IFlexible<RecyclerView.ViewHolder>>)
    }

    // The view contract's close request is answered by reloading the order.
    override fun close() {
        presenter.loadOrder()
    }

    // Dropped silently when no view is attached.
    override fun showMessage(error: String) {
        view?.let {
            SnackbarHelper.show(it.context, error, SnackbarHelper.MessageType.ERROR)
        }
    }

    // Runs for each new view: it wires the list, refresh and buttons to the same presenter and the
    // same adapter.
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        getParentHost()?.setHostTitle("")

        view.orderInfoList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@OrderInfoController.adapter
            // Each new RecyclerView gets its own decoration, so decorations don't build up on one
            // view.
            addItemDecoration(createItemDecoration(this))
        }

        view.orderInfoRefresh.apply {
            setColorSchemeResources(R.color.colorAccent)
            // Pull-to-refresh and the reload button both call loadOrder.
            setOnRefreshListener { presenter.loadOrder() }
        }

        view.reload.setOnClickListener { presenter.loadOrder() }
        view.orderAcceptButton.setOnClickListener { presenter.onAcceptClicked() }
        view.orderDeclineButton.setOnClickListener { presenter.onDeclineClicked() }
    }

    // The dialog class follows the alert type; only the plain dialog also gets the action type.
    // This controller is passed as the ActionDialogListener for the result.
    override fun showActionAlert(orderId: String, alert: OrderActionAlert, actionType: OrderActionType, style: OrderActionStyle, type: OrderAlertType) {
        val alertController = when (type) {
            OrderAlertType.PLAIN -> PlainDialogController.newInstance(orderId, alert, actionType, style, this)
            OrderAlertType.RADIO -> RadioDialogController.newInstance(orderId, alert, style, this)
            OrderAlertType.ESTIMATION -> OrderEstimationDialog.newInstance(orderId, alert, style, this)
        }

        // The dialog is shown on the parent's router; with no parent or router nothing is shown.
        parentController?.router?.showDialog(alertController)
    }

    // Attaches the presenter, sets the order id again and only then attaches the view, so the
    // presenter already knows the id when the view arrives.
    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.setOrderId(orderId)
        presenter.attachView(this)
    }

    // Child controllers get the back press first; this controller is popped only if none of them
    // handle it.
    override fun goBack() = handleBack() || router.popCurrentController()

    override fun showClientPhoneDialog(orderId: String) {
        // The bottom sheet is built for the client of this order.
        parentController?.router?.showBottomSheetDialog(PhoneDialogFragment.newInstance(PhoneDialogData.ClientPhoneData(orderId)))
    }

    override fun showActionState(actionState: OrderActionState) {
        updateActionButtons(actionState)
    }

    // The data takes orderId first and courierId second, the reverse of this method's parameters.
    override fun showCourierPhoneDialog(courierId: String, orderId: String) {
        val data = PhoneDialogData.CourierPhoneData(orderId, courierId)
        parentController?.router?.showBottomSheetDialog(PhoneDialogFragment.newInstance(data))
    }

    companion object {

        /**
         * The class name prefix keeps this key apart from other extras in the same Bundle.
         */
        private const val EXTRA_ORDER_ID = "OrderInfoController.EXTRA_ORDER_ID"

        /**
         * Stores the id as a String, which the orderId delegate requires when it casts the
         * argument.
         */
        fun create(orderId: String) = OrderInfoController(Bundle().apply {
            putString(EXTRA_ORDER_ID, orderId)
        })
    }
}
