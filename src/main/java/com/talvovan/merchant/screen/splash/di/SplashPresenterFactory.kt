/*
 * Dagger module that supplies a new SplashPresenter, exposed as SplashContract, for every
 * injection, with the repositories, token store, error handler and schedulers taken from the
 * dependent AppComponent.
 */
package com.talvovan.merchant.screen.splash.di

import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.splash.SplashContract
import com.talvovan.merchant.screen.splash.SplashPresenter
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
class SplashPresenterFactory {

	@Provides
	fun createPresenter(
		repository: MerchantRepository,
		localRepository: com.talvovan.merchant.data.store.MerchantRepository,
		tokenHolder: AuthTokenStore,
		errorHandler: ErrorHandler,
		ioScheduler: Scheduler,
		computationScheduler: Scheduler,
		uiScheduler: Scheduler
	): SplashContract {
		// Arguments are positional and must follow SplashPresenter's constructor order; the three
		// schedulers share one type, so the compiler cannot catch a swap.
		return SplashPresenter(
			repository,
			localRepository,
			tokenHolder,
			errorHandler,
			ioScheduler,
			computationScheduler,
			uiScheduler
		)
	}
}
