/*
 * Each attach subscribes to the chosen place, the device volume and the notification setting. A
 * place change stores the id and calls refresh, which either renders an empty state or starts a
 * load of the active-order widgets. Results, errors, deletions and push-banner changes all pass
 * through render, which keeps the state field and the view in step. Partial updates copy the last
 * rendered state, so the state field must only be changed through render.
 */
package com.talvovan.merchant.screen.main.orderlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.ActiveOrderWidgetList
import com.talvovan.merchant.data.model.entities.BaseWidget
import com.talvovan.merchant.data.model.entities.CurrentShiftWidget
import com.talvovan.merchant.data.model.entities.NotificationAction
import com.talvovan.merchant.data.model.entities.NotificationActionType
import com.talvovan.merchant.data.model.entities.NotificationWidgetList
import com.talvovan.merchant.data.model.entities.PlaceholderWidget
import com.talvovan.merchant.util.NotificationHandler
import com.talvovan.merchant.util.VolumeManager
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository

/**
 * Active orders of the chosen place. Loads on the background scheduler and renders on the
 * foreground one; every change goes to the view as a whole OrderListState.
 */
class OrderListPresenter(
    private val repository: MerchantRepository,
    private val localRepository: LocalMerchantRepository,
    private val errorHandler: ErrorHandler,
    private val notificationHandler: NotificationHandler,
    private val volumeManager: VolumeManager,
    private val foregroundScheduler: Scheduler,
    private val backgroundScheduler: Scheduler
) : OrderListPresenterContract {

    override var view: OrderListView? = null

    /**
     * The last state handed to the view; every partial update is a copy of it.
     */
    private var state = OrderListState()

    /**
     * The place currently shown; empty when no place is chosen.
     */
    private var placeId: String = ""

    /**
     * Holds the subscriptions made by one attach; they are cleared when the next attach starts.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the current load; setting a new one disposes the previous request.
     */
    private val loadDisposable = SerialDisposable()

    /**
     * Called on every view attach: the place is read again and the list reloaded.
     */
    override fun attachView(view: OrderListView) {
        this.view = view
        // Without this, each attach would add another set of place, volume and notification
        // subscriptions, and a single place change would trigger several loads.
        disposables.clear()

        // A missing place maps to the empty id. startWith makes the first attach load at once, and
        // distinctUntilChanged stops a repeated id, such as the start value followed by the same
        // id from the subject, from loading twice.
        localRepository.placeSubject
            .map { it.value?.id.orEmpty() }
            .startWith(localRepository.place?.id.orEmpty())
            .distinctUntilChanged()
            .observeOn(foregroundScheduler)
            .subscribe { showPlace(it) }
            .addTo(disposables)

        // Volume changes only re-check the push banner; updatePushState renders only when the
        // banner actually changes.
        volumeManager.subscribeVolume(Consumer { updatePushState() })
            .addTo(disposables)

        notificationHandler.notificationsEnabled
            .observeOn(foregroundScheduler)
            .subscribe { updatePushState() }
            .addTo(disposables)
    }

    override fun refresh() {
        // With no place chosen, a default OrderListState replaces the previous one, so orders from
        // an earlier place are no longer shown.
        if (placeId.isEmpty()) {
            view?.setEmptyState(true)
            render(OrderListState())
        } else {
            load(placeId)
        }
    }

    override fun onShiftClicked(widget: CurrentShiftWidget) {
        // When actions are not available, the click is ignored.
        if (widget.actionsAvailable) {
            view?.showShiftStatusDialog()
        }
    }

    override fun onOrderClicked(id: String) {
        view?.openOrderInfo(id)
    }

    override fun onNotificationActionClicked(action: NotificationAction) {
        // URL, URL_IN_APP and ORDER actions do nothing when their data, url or id is missing.
        when (action.type) {
            NotificationActionType.URL -> action.data?.url?.let { view?.openExternalUrl(it) }
            NotificationActionType.URL_IN_APP -> action.data?.url?.let { view?.openInAppWebView(it) }
            NotificationActionType.SUPPORT -> view?.openHelpDialog()
            NotificationActionType.CHANGE_SHIFT_STATUS -> view?.showShiftStatusDialog()
            NotificationActionType.ORDER -> action.data?.id?.let { view?.openOrderInfo(it) }
        }
    }

    /**
     * The close button: the notification is deleted on the server, then dropped from the list.
     */
    override fun onNotificationClicked(id: String) {
        repository.deleteNotification(id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribe({
                // The filter runs on the state current when the delete succeeds, so changes made
                // while the request was running are kept; for example, deleting b from a, b, c
                // leaves a, c.
                render(state.copy(notifications = state.notifications.filter { it.id != id }))
            }, { error ->
                handleError(error) { view?.showError(it.message.orEmpty()) }
            })
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After dispose, any disposable later set into loadDisposable is disposed at once, so this
        // presenter cannot load again.
        disposables.clear()
        loadDisposable.dispose()
        view = null
    }

    private fun showPlace(id: String) {
        placeId = id
        // The empty-state flag is set before refresh, so it is already correct when refresh
        // renders or loads.
        view?.setEmptyState(id.isEmpty())
        refresh()
    }

    private fun load(placeId: String) {
        // Replacing the previous request means that, after a quick place switch, a late response
        // from the old place is never rendered.
        loadDisposable.set(
            repository.observeActiveOrders(placeId)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .doOnSubscribe { render(state.copy(isLoading = true, isLoadError = false)) }
                .subscribe({ widgets ->
                    render(buildState(widgets))
                }, { error ->
                    render(state.copy(isLoading = false))
                    // Loading is cleared on every error. The error flag is set only when the
                    // shared helper leaves the error unhandled, and this second copy starts from
                    // the first one, so isLoading stays false.
                    handleError(error) { render(state.copy(isLoadError = true)) }
                })
        )
    }

    /**
     * Builds a new state instead of copying, so any field not named here takes OrderListState's
     * default. Shift and placeholder take the first widget of their type, while notifications and
     * orders are concatenated in widget order; for example, order lists of 2 and 3 give 5 orders.
     */
    private fun buildState(widgets: List<BaseWidget>) = OrderListState(
        pushState = pushState(),
        currentShiftWidget = widgets.filterIsInstance<CurrentShiftWidget>().firstOrNull(),
        notifications = widgets.filterIsInstance<NotificationWidgetList>().flatMap { it.notificationList },
        placeholder = widgets.filterIsInstance<PlaceholderWidget>().firstOrNull(),
        orders = widgets.filterIsInstance<ActiveOrderWidgetList>().flatMap { it.activeOrderWidgetList }
    )

    /**
     * Disabled notifications come first; otherwise a quiet device gets the low volume banner.
     */
    private fun pushState(): PushState? = when {
        // This check comes first: with notifications off and the volume at 10, the result is
        // DISABLED, not LOW_VOLUME.
        !notificationHandler.areNotificationsEnabled() -> PushState.DISABLED
        // For example, a volume of 29 gives LOW_VOLUME, while 30 gives null.
        volumeManager.getVolumePercent() < LOW_VOLUME_PERCENT -> PushState.LOW_VOLUME
        else -> null
    }

    private fun updatePushState() {
        val pushState = pushState()
        // Skips the render when the banner is unchanged, since volume events can arrive without
        // changing the result.
        if (pushState != state.pushState) {
            render(state.copy(pushState = pushState))
        }
    }

    private fun render(newState: OrderListState) {
        state = newState
        view?.render(newState)
    }

    private fun handleError(error: Throwable, onErrorUnhandled: (ErrorHandler.ErrorInfo) -> Unit) {
        // The helper receives the presenter and the error info; the callback runs only when the
        // helper does not handle the error itself.
        Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error), onErrorUnhandled)
    }

    companion object {
        /**
         * Below this media volume, in percent, a new order's alarm may go unheard.
         */
        private const val LOW_VOLUME_PERCENT = 30
    }
}
