/*
 * Creates the dish subcategory presenter as a DishListPresenter, while callers see only the
 * DishSubcategoryPresenter type.
 */
package com.talvovan.merchant.screen.dishSubcategory.factory

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository
import com.talvovan.merchant.screen.dishSubcategory.DishListPresenter
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryPresenter
import io.reactivex.Scheduler

class DishListPresenterFactory {
    /**
     * Arguments go through in constructor order. Both schedulers share the Scheduler type, so
     * swapping uiScheduler and ioScheduler would still compile.
     */
    fun createPresenter(
        repository: MerchantRepository,
        errorHandler: ErrorHandler,
        localRepository: LocalMerchantRepository,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler
    ): DishSubcategoryPresenter = DishListPresenter(
        repository,
        errorHandler,
        localRepository,
        uiScheduler,
        ioScheduler
    )
}
