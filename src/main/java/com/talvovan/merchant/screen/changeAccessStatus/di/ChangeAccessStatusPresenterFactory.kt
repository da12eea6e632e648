package com.talvovan.merchant.screen.changeAccessStatus.di

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusPresenter
import com.talvovan.merchant.screen.changeAccessStatus.ChangeAccessStatusDialogPresenter
import l.a.n_2

class ChangeAccessStatusPresenterFactory {

    /**
     * Both schedulers have the type n_2, so swapping uiScheduler and ioScheduler still compiles.
     * Keep the UI-then-IO order.
     */
    fun createPresenter(
        repository: MerchantRepository,
        errorHandler: ErrorHandler,
        uiScheduler: n_2,
        ioScheduler: n_2
    ): AccessStatusPresenter {

        return ChangeAccessStatusDialogPresenter(
            repository,
            errorHandler,
            uiScheduler,
            ioScheduler
        )
    }
}
