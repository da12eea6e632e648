/*
 * Drives the order detail screen. It holds the order id, loads the order from the repository and
 * keeps two state objects: one for the order content and one for the accept and decline buttons.
 * setOrderId must come before attachView or loadOrder, because both do nothing without an id.
 * Every change goes through render or renderActions, which store the state before pushing it, so a
 * view attached later sees the latest values. A button press either opens the action's alert
 * dialog or sends the action and reloads the order on success.
 */
package com.talvovan.merchant.screen.orderinfo

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.OrderAction
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.data.model.entities.OrderInfo
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

/**
 * Loads one order's details and runs its actions. The order id arrives through setOrderId; the
 * accept button calls onAcceptClicked and the decline button calls onDeclineClicked. Work runs on
 * ioScheduler, results arrive on uiScheduler.
 */
class OrderInfoPresenter(
    private val repository: MerchantRepository,
    private val errorHandler: ErrorHandler,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : OrderInfoPresenterContract {

    override var view: OrderInfoMvpView? = null
        private set

    private val disposables = CompositeDisposable()

    /**
     * The current load subscription. It is disposed before a new load starts, so an older response
     * cannot overwrite a newer one. It also sits in disposables, so onDestroy cancels it.
     */
    private var loading: Disposable? = null

    /**
     * Null until setOrderId is called; loads, actions and both phone presses return early while it
     * is null.
     */
    private var orderId: String? = null

    private var state = OrderInfoState()

    private var actionState = OrderActionState()

    /**
     * The stored states are pushed first, so a re-attached view shows the last loaded data while
     * the order is fetched again.
     */
    override fun attachView(view: OrderInfoMvpView) {
        this.view = view
        view.showOrderItems(state)
        view.showActionState(actionState)
        loadOrder()
    }

    override fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    override fun loadOrder() {
        val id = orderId ?: return
        loading?.dispose()
        // Copying keeps the previously loaded content on screen while the reload runs.
        render(state.copy(isLoading = true, isLoadError = false))
        loading = repository.observeOrderInfo(id)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onOrderLoaded(it) }, { error ->
                render(state.copy(isLoading = false, isLoadError = true))
                handleError(error)
            })
            .addTo(disposables)
    }

    override fun onAcceptClicked() {
        performAction(actionState.acceptAction, isAccept = true)
    }

    override fun onDeclineClicked() {
        performAction(actionState.declineAction, isAccept = false)
    }

    /**
     * Only clears the flags; a load or action still in flight keeps running and renders again when
     * it ends.
     */
    override fun hideLoading() {
        render(state.copy(isLoading = false))
        renderActions(actionState.copy(isAcceptButtonLoadingState = false, isDeclineButtonLoadingState = false))
    }

    override fun showError(errorMessage: String) {
        view?.showMessage(errorMessage)
    }

    override fun onClientNumberPressed() {
        orderId?.let { view?.showClientPhoneDialog(it) }
    }

    override fun onCourierNumberPressed(courierId: String) {
        orderId?.let { view?.showCourierPhoneDialog(courierId, it) }
    }

    /**
     * clear disposes every subscription but, unlike dispose, leaves the container usable, so a
     * later load can still be added.
     */
    override fun onDestroy() {
        disposables.clear()
        view = null
    }

    /**
     * The order state is built anew rather than copied, so the loading and error flags take the
     * state class's defaults. For actions [X, DECLINE], where X is any other type, accept gets X
     * and decline gets DECLINE. With only DECLINE, acceptAction is null and onAcceptClicked does
     * nothing.
     */
    private fun onOrderLoaded(info: OrderInfo) {
        render(
            OrderInfoState(
                orderResult = info.result,
                orderInfoContent = info.content,
                orderStructure = info.structure,
                orderTotal = info.total
            )
        )
        // The decline button takes the order's decline action; the accept button takes the first
        // other action (accept, ready, on the way or finished).
        renderActions(
            OrderActionState(
                acceptAction = info.actions.firstOrNull { it.actionType != OrderActionType.DECLINE },
                declineAction = info.actions.firstOrNull { it.actionType == OrderActionType.DECLINE }
            )
        )
    }

    /**
     * An action with an alert opens its dialog, which performs the action itself; any other
     * action is sent at once and the order reloads.
     */
    private fun performAction(action: OrderAction?, isAccept: Boolean) {
        val id = orderId ?: return
        if (action == null) return
        val alert = action.alert
        if (alert != null) {
            // The dialog gets the action's type, style and alert type. No button spinner is set
            // and nothing reloads here, because the dialog makes the request.
            view?.showActionAlert(id, alert, action.actionType, action.style, alert.type)
            return
        }
        // Only the pressed button spins: isAccept true sets the accept flag and clears the decline
        // flag, and false does the reverse.
        renderActions(actionState.copy(isAcceptButtonLoadingState = isAccept, isDeclineButtonLoadingState = !isAccept))
        repository.performOrderAction(id, action.actionType)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                // actionState is read when the result arrives, so the copy starts from the latest
                // button state, not the one at the press.
                renderActions(actionState.copy(isAcceptButtonLoadingState = false, isDeclineButtonLoadingState = false))
                loadOrder()
            }, { error ->
                renderActions(actionState.copy(isAcceptButtonLoadingState = false, isDeclineButtonLoadingState = false))
                handleError(error)
            })
            .addTo(disposables)
    }

    private fun render(newState: OrderInfoState) {
        state = newState
        view?.showOrderItems(newState)
    }

    private fun renderActions(newState: OrderActionState) {
        actionState = newState
        view?.showActionState(newState)
    }

    private fun handleError(error: Throwable) {
        Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) { info ->
            view?.showMessage(info.message)
        }
    }
}
