package com.talvovan.merchant.screen.main.main.inject

import com.talvovan.merchant.base.navigation.MenuNavigationPresenter
import com.talvovan.merchant.base.navigation.MenuPresenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.local.LocalRepository
import com.talvovan.merchant.screen.main.main.MainPresenter
import com.talvovan.merchant.screen.main.main.MainPresenter2
import dagger.Module
import dagger.Provides
import javax.inject.Named
import l.a.b0.b
import l.a.n_2

@Module
class MainModule {

    @Provides
    fun provideNavigationPresenter(localRepository: LocalRepository): MenuPresenter {
        return MenuNavigationPresenter(localRepository)
    }

    /**
     * Binds the MainPresenter2 interface to MainPresenter. Both schedulers share the same type, so
     * only the IO_SCHEDULER and UI_SCHEDULER names tell Dagger which instance goes to which
     * parameter. Swapping them silently swaps the threads.
     */
    @Provides
    fun provideMainPresenter(repository: MerchantRepository,
                             localRepository: LocalRepository,
                             errorHandler: ErrorHandler,
                             cacheNotifier: b<Boolean>,
                             @Named("IO_SCHEDULER") ioScheduler: n_2,
                             @Named("UI_SCHEDULER") uiScheduler: n_2
    ): MainPresenter2 {
        return MainPresenter(repository, localRepository, errorHandler, cacheNotifier, ioScheduler, uiScheduler)
    }

}
