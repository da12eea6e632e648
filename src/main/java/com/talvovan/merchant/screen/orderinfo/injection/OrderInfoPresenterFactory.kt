/*
 * Builds the order info presenter: createPresenter constructs a new OrderInfoPresenter on every
 * call, passing the repository, error handler and both schedulers straight through in the order
 * received.
 */
package com.talvovan.merchant.screen.orderinfo.injection

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.orderinfo.OrderInfoPresenter
import com.talvovan.merchant.screen.orderinfo.OrderInfoPresenterContract

import io.reactivex.Scheduler

class OrderInfoPresenterFactory {
    /**
     * Returns the presenter typed as OrderInfoPresenterContract, so callers depend only on that
     * contract.
     */
    fun createPresenter(repository: MerchantRepository,
                        errorHandler: ErrorHandler,
                        ioScheduler: Scheduler,
                        uiScheduler: Scheduler): OrderInfoPresenterContract =
            OrderInfoPresenter(repository, errorHandler, ioScheduler, uiScheduler)
}
