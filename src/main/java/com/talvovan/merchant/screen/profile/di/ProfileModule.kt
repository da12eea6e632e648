/*
 * Provides the profile presenter to Dagger, built from remote and local merchant repositories, an
 * error handler and two schedulers.
 */
package com.talvovan.merchant.screen.profile.di

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository
import com.talvovan.merchant.screen.profile.ProfilePresenter
import com.talvovan.merchant.screen.profile.ProfilePresenterApi
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
class ProfileModule {

    @Provides
    fun provideProfilePresenter(
        repository: MerchantRepository,
        localRepository: LocalMerchantRepository,
        errorHandler: ErrorHandler,
        uiScheduler: Scheduler,
        ioScheduler: Scheduler,
    ): ProfilePresenterApi {
        // Two types share the MerchantRepository name, so the store one is imported under an
        // alias. The io scheduler is passed before the ui scheduler.
        return ProfilePresenter(
            repository,
            localRepository,
            errorHandler,
            ioScheduler,
            uiScheduler
        )
    }

}
