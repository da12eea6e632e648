/*
 * Supplies the password recovery screen's presenter to Dagger. It takes a repository, an error
 * handler, a device helper and two schedulers from the graph and passes them to
 * PasswordRecoverPresenter.
 */
package com.talvovan.merchant.screen.passwordRecover.injection

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverPresenter
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverPresenterContract
import com.talvovan.merchant.util.DeviceHelper
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
class PasswordRecoverModule {

    /**
     * Binds the PasswordRecoverPresenterContract interface to PasswordRecoverPresenter. The method is
     * unscoped, so each injection builds a new presenter.
     */
    @Provides
    fun providePresenter(
        repository: MerchantRepository,
        errorHandler: ErrorHandler,
        validator: DeviceHelper,
        mainScheduler: Scheduler,
        backgroundScheduler: Scheduler
    ): PasswordRecoverPresenterContract {
        // The arguments are passed by position, and the two Scheduler parameters share a type, so
        // swapping them here would still compile but would swap main-thread and background work.
        return PasswordRecoverPresenter(
            repository,
            errorHandler,
            validator,
            mainScheduler,
            backgroundScheduler
        )
    }
}
