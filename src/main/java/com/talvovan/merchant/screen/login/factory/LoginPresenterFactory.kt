package com.talvovan.merchant.screen.login.factory

import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository
import com.talvovan.merchant.push.MobileServiceProvider
import com.talvovan.merchant.screen.login.LoginPresenter
import com.talvovan.merchant.screen.login.LoginPresenterContract
import io.reactivex.Scheduler

class LoginPresenterFactory {
    fun create(
            repository: MerchantRepository,
            localRepository: LocalMerchantRepository,
            tokenHolder: AuthTokenStore,
            errorHandler: ErrorHandler,
            mobileServiceProvider: MobileServiceProvider,
            backgroundScheduler: Scheduler,
            foregroundScheduler: Scheduler
    ): LoginPresenterContract {
        // Callers only see the LoginPresenterContract interface. The concrete LoginPresenter is built
        // here, and every dependency is passed through unchanged, the foreground scheduler before
        // the background one.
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
