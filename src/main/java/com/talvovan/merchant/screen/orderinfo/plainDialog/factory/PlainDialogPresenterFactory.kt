/*
 * Dagger module that carries one order action's id, alert, type and style, given at construction,
 * and combines them with the repository, error handler and two schedulers supplied by the graph to
 * build the plain dialog's presenter.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog.factory

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.screen.orderinfo.plainDialog.OrderPlainDialogPresenter
import com.talvovan.merchant.screen.orderinfo.plainDialog.PlainDialogPresenter
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
class PlainDialogPresenterFactory(
    private val orderId: String,
    private val alert: OrderActionAlert,
    private val type: OrderActionType,
    private val style: OrderActionStyle
) {

    /**
     * Each call builds a new OrderPlainDialogPresenter, passing the constructor fields first and
     * then the injected dependencies.
     */
    @Provides
    fun createPresenter(
        merchantRepository: MerchantRepository,
        errorHandler: ErrorHandler,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler
    ): PlainDialogPresenter {
        return OrderPlainDialogPresenter(
            orderId,
            alert,
            type,
            style,
            merchantRepository,
            errorHandler,
            uiScheduler,
            ioScheduler
        )
    }
}
