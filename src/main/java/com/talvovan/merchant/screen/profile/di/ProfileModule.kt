package com.talvovan.merchant.screen.profile.di

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.local.LocalMerchantRepository
import com.talvovan.merchant.screen.profile.ProfilePresenter
import com.talvovan.merchant.screen.profile.ProfilePresenterApi
import dagger.Module
import dagger.Provides
import l.a.n_2

@Module
class ProfileModule {

    /**
     * The method has no scope annotation, so each injection builds a new presenter and each
     * fragment gets its own.
     */
    @Provides
    fun provideProfilePresenter(
        repository: MerchantRepository,
        localRepository: LocalMerchantRepository,
        errorHandler: ErrorHandler,
        ioScheduler: n_2,
        uiScheduler: n_2,
    ): ProfilePresenterApi {
        return ProfilePresenter(
            repository,
            localRepository,
            errorHandler,
            ioScheduler,
            uiScheduler
        )
    }

}
