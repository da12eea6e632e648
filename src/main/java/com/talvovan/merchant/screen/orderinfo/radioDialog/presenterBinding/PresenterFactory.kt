/*
 * Keeps the order id, alert and style for one radio dialog and, once given the repository, error
 * handler and both schedulers, builds an OrderRadioDialogPresenter from all of them, returned as a
 * RadioDialogPresenter.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog.presenterBinding

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.screen.orderinfo.radioDialog.OrderRadioDialogPresenter
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogPresenter

import io.reactivex.Scheduler

class PresenterFactory(
    private val orderId: String,
    private val alert: OrderActionAlert,
    private val style: OrderActionStyle
) {

    fun createPresenter(
        repository: MerchantRepository,
        errorHandler: ErrorHandler,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler
    ): RadioDialogPresenter {
        // Every call builds a new presenter, and the factory keeps no reference to it.
        return OrderRadioDialogPresenter(orderId, alert, style, repository, errorHandler, uiScheduler, ioScheduler)
    }
}
