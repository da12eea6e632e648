package com.talvovan.merchant.screen.dishSubcategory.factory

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.local.LocalMerchantRepository
import com.talvovan.merchant.screen.dishSubcategory.DishListPresenter
import com.talvovan.merchant.screen.dishSubcategory.DishListPresenterContract
import l.a.n_2

class DishListPresenterFactory {
    /**
     * Both schedulers have the same type, so swapping the UI and IO arguments still compiles.
     */
    fun createPresenter(
        repository: MerchantRepository,
        errorHandler: ErrorHandler,
        localRepository: LocalMerchantRepository,
        uiScheduler: n_2,
        ioScheduler: n_2
    ): DishListPresenterContract = DishListPresenter(
        repository,
        errorHandler,
        localRepository,
        uiScheduler,
        ioScheduler
    )
}
