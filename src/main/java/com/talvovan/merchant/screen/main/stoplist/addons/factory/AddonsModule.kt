/*
 * Builds the addons screen's presenter from the remote and local repositories, the error handler
 * and the UI and IO schedulers.
 */
package com.talvovan.merchant.screen.main.stoplist.addons.factory

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalRepository
import com.talvovan.merchant.screen.main.stoplist.addons.AddonsPresenter
import com.talvovan.merchant.screen.main.stoplist.addons.AddonsPresenterContract
import io.reactivex.Scheduler

class AddonsModule {
    fun providePresenter(
        repository: MerchantRepository,
        localRepository: LocalRepository,
        errorHandler: ErrorHandler,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler
    ) : AddonsPresenterContract {
        // Both schedulers have the same type, so swapping the arguments still compiles but runs
        // work and UI updates on the wrong threads.
        return AddonsPresenter(repository, localRepository, errorHandler, uiScheduler, ioScheduler)
    }
}
