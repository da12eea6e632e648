/*
 * Holds an order id, alert and style fixed at construction, and combines them with a repository,
 * an error handler and two schedulers supplied per call. The result is an
 * OrderEstimationDialogPresenter, returned through the OrderEstimationPresenter type.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog.component

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.screen.orderinfo.estimationDialog.OrderEstimationDialogPresenter
import com.talvovan.merchant.screen.orderinfo.estimationDialog.OrderEstimationPresenter
import io.reactivex.Scheduler

class OrderEstimationPresenterFactory(
    private val orderId: String,
    private val alert: OrderActionAlert,
    private val style: OrderActionStyle
) {

    /**
     * Both schedulers share one type, so swapped arguments still compile; they are passed on in
     * the presenter in ui-then-io order.
     */
    fun createPresenter(
        repository: MerchantRepository,
        errorHandler: ErrorHandler,
        ioScheduler: Scheduler,
        uiScheduler: Scheduler
    ): OrderEstimationPresenter {
        // Each call builds a new presenter. The order id, alert and style are the same for every
        // presenter this factory makes, while the repository, handler and schedulers can differ
        // from call to call.
        return OrderEstimationDialogPresenter(
            orderId,
            alert,
            style,
            repository,
            errorHandler,
            uiScheduler,
            ioScheduler
        )
    }
}
