package com.talvovan.merchant.screen.main.stoplist.dishCategory.component

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.LocalRepository
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryMvpPresenter
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryPresenter

import l.a.n_2

class DishCategoryPresenterFactory {
    /**
     * Both schedulers have type n_2, so swapping them still compiles. Keep ui before io.
     */
    fun createPresenter(
        repository: MerchantRepository,
        localRepository: LocalRepository,
        errorHandler: ErrorHandler,
        uiScheduler: n_2,
        ioScheduler: n_2
    ): DishCategoryMvpPresenter {
        // A new presenter is created on every call, and nothing is shared between calls.
        return DishCategoryPresenter(
            repository,
            localRepository,
            errorHandler,
            uiScheduler,
            ioScheduler
        )
    }
}
