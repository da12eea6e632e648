package com.talvovan.merchant.screen.main.orderhistory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.Order
import com.talvovan.merchant.screen.main.orderhistory.mapping.OrderListBuilder
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository

/**
 * Finished orders of the chosen place, page by page. Pages load on io, the items are built on
 * computation and the events reach the view on the foreground scheduler.
 */
class OrderHistoryPresenter(
    private val repository: MerchantRepository,
    private val localRepository: LocalMerchantRepository,
    private val errorHandler: ErrorHandler,
    private val itemListManager: OrderListBuilder,
    private val foregroundScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val computationScheduler: Scheduler
) : OrderHistoryPresenterContract {

    override var view: OrderHistoryView? = null

    /**
     * Every order loaded so far, in page order.
     */
    private val orders = mutableListOf<Order>()

    private val loadDisposable = SerialDisposable()

    /**
     * The view builds a new adapter on every attach: the first attach loads the first page, later
     * ones get the orders loaded so far.
     */
    override fun attachView(view: OrderHistoryView) {
        this.view = view
        if (orders.isEmpty()) {
            view.render(OrderHistoryEvent.Fetching)
            loadFirstPage()
        } else {
            loadDisposable.set(
                Observable.just(orders.toList())
                    .observeOn(computationScheduler)
                    .map { itemListManager.rebuildItems(it) }
                    .observeOn(foregroundScheduler)
                    .subscribe { items -> this.view?.render(OrderHistoryEvent.LoadedOrders(items)) }
            )
        }
    }

    override fun refresh() {
        view?.render(OrderHistoryEvent.Loading)
        loadFirstPage()
    }

    override fun loadPage(page: Int) {
        loadDisposable.set(
            loadItems(page, rebuild = false)
                .subscribe({ (loaded, items) ->
                    orders.addAll(loaded)
                    view?.render(OrderHistoryEvent.MoreOrders(items))
                }, { error ->
                    handleError(error) { view?.render(OrderHistoryEvent.ErrorMessage(it.message.orEmpty())) }
                })
        )
    }

    override fun openOrder(orderId: String) {
        view?.openOrderDetail(orderId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        loadDisposable.dispose()
        view = null
    }

    /**
     * Page 0 replaces everything loaded before; an empty first page is the empty state.
     */
    private fun loadFirstPage() {
        loadDisposable.set(
            loadItems(0, rebuild = true)
                .subscribe({ (loaded, items) ->
                    orders.clear()
                    orders.addAll(loaded)
                    view?.render(
                        if (loaded.isEmpty()) OrderHistoryEvent.EmptyState
                        else OrderHistoryEvent.LoadedOrders(items)
                    )
                }, { error ->
                    handleError(error) {
                        val message = it.message.orEmpty()
                        view?.render(
                            if (orders.isEmpty()) OrderHistoryEvent.ErrorState(message)
                            else OrderHistoryEvent.ErrorMessage(message)
                        )
                    }
                })
        )
    }

    /**
     * One page of orders with its items; rebuild drops the cached date headers first.
     */
    private fun loadItems(page: Int, rebuild: Boolean): Single<Pair<List<Order>, List<IFlexible<*>>>> =
        repository.observeFinishedOrders(page, PAGE_SIZE, localRepository.place?.id)
            .subscribeOn(ioScheduler)
            .observeOn(computationScheduler)
            .map { data ->
                data.orders to
                    if (rebuild) itemListManager.rebuildItems(data.orders)
                    else itemListManager.buildItems(data.orders)
            }
            .observeOn(foregroundScheduler)

    private fun handleError(error: Throwable, onErrorUnhandled: (ErrorHandler.ErrorInfo) -> Unit) {
        Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error), onErrorUnhandled)
    }

    companion object {
        /**
         * The view counts pages of ten as well (OrderHistoryController.onLoadMore).
         */
        private const val PAGE_SIZE = 10
    }
}
