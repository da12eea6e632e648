package com.talvovan.merchant.screen.changeAccessStatus.di

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusPresenter
import com.talvovan.merchant.screen.changeAccessStatus.ChangeAccessStatusDialogPresenter
import io.reactivex.Scheduler

class ChangeAccessStatusPresenterFactory {

    /**
     * Both schedulers have the type Scheduler, so swapping uiScheduler and ioScheduler still compiles.
     * Keep the UI-then-IO order.
     */
    fun createPresenter(
        repository: MerchantRepository,
        errorHandler: ErrorHandler,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler
    ): AccessStatusPresenter {

        return ChangeAccessStatusDialogPresenter(
            repository,
            errorHandler,
            uiScheduler,
            ioScheduler
        )
    }
}
