/*
 * Dagger module that supplies the shift status dialog's presenter under its
 * ShiftStatusPresenterApi interface, taking the repositories, error handler and schedulers from
 * the dependent component's bindings.
 */
package com.talvovan.merchant.screen.shiftStatusDialog.di

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as MerchantRepositoryLocal
import com.talvovan.merchant.screen.shiftStatusDialog.ShiftStatusPresenter
import com.talvovan.merchant.screen.shiftStatusDialog.ShiftStatusPresenterApi
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
class ShiftStatusPresenterFactory {

	/**
	 * Unscoped, so each injection request builds a new ShiftStatusPresenter; arguments go to the
	 * constructor in their declared order.
	 */
	@Provides
	fun createPresenter(
		repository: MerchantRepository,
		localRepository: MerchantRepositoryLocal,
		errorHandler: ErrorHandler,
		uiScheduler: Scheduler,
		ioScheduler: Scheduler
	): ShiftStatusPresenterApi = ShiftStatusPresenter(repository, localRepository, errorHandler, uiScheduler, ioScheduler)
}
