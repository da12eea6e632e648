package com.talvovan.merchant.screen.main.main.inject

import com.talvovan.merchant.base.navigation.MenuNavigationPresenter
import com.talvovan.merchant.base.navigation.MenuPresenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalRepository
import com.talvovan.merchant.screen.main.main.MainPresenter
import com.talvovan.merchant.screen.main.main.MainPresenterContract
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

@Module
class MainModule {

    @Provides
    fun provideNavigationPresenter(localRepository: LocalRepository): MenuPresenter {
        return MenuNavigationPresenter(localRepository)
    }

    /**
     * Binds the MainPresenterContract interface to MainPresenter. Both schedulers share the same type, so
     * only their position tells which instance goes to which parameter: the main-thread scheduler
     * first, then io. Swapping them silently swaps the threads.
     */
    @Provides
    fun provideMainPresenter(repository: MerchantRepository,
                             localRepository: LocalRepository,
                             errorHandler: ErrorHandler,
                             cacheNotifier: BehaviorSubject<Boolean>,
                             uiScheduler: Scheduler,
                             ioScheduler: Scheduler
    ): MainPresenterContract {
        return MainPresenter(repository, localRepository, errorHandler, cacheNotifier, ioScheduler, uiScheduler)
    }

}
