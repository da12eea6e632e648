/*
 * Builds the dish-category presenter from a remote repository, a local store repository, an error
 * handler and two RxJava schedulers. It returns the presenter only through its contract type, so
 * callers don't depend on the concrete class.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory.component

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalRepository
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryPresenterContract
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryPresenter

import io.reactivex.Scheduler

class DishCategoryPresenterFactory {
    /**
     * Both schedulers have type Scheduler, so swapping them still compiles. Keep ui before io.
     */
    fun createPresenter(
        repository: MerchantRepository,
        localRepository: LocalRepository,
        errorHandler: ErrorHandler,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler
    ): DishCategoryPresenterContract {
        // The arguments pass straight through in the same order as the parameters, so the
        // constructor must take them in this order too.
        return DishCategoryPresenter(
            repository,
            localRepository,
            errorHandler,
            uiScheduler,
            ioScheduler
        )
    }
}
