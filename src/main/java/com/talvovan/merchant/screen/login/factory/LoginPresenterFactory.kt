package com.talvovan.merchant.screen.login.factory

import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.local.LocalMerchantRepository
import com.talvovan.merchant.push.MobileServiceProvider
import com.talvovan.merchant.screen.login.LoginPresenter
import com.talvovan.merchant.screen.login.LoginPresenter2
import io.reactivex.Scheduler

class LoginPresenterFactory {
    fun create(
            repository: MerchantRepository,
            localRepository: LocalMerchantRepository,
            tokenHolder: AuthTokenStore,
            errorHandler: ErrorHandler,
            mobileServiceProvider: MobileServiceProvider,
            foregroundScheduler: Scheduler,
            backgroundScheduler: Scheduler
    ): LoginPresenter2 {
        // Callers only see the LoginPresenter2 interface. The concrete LoginPresenter is built
        // here, and every dependency is passed through unchanged in the same order as the
        // parameters.
        return LoginPresenter(
                repository,
                localRepository,
                tokenHolder,
                errorHandler,
                mobileServiceProvider,
                foregroundScheduler,
                backgroundScheduler
        )
    }
}
