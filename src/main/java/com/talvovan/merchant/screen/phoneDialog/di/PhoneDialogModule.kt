/*
 * Supplies the phone dialog's presenter to Dagger and binds it to the dialog data given when the
 * module is built.
 */
package com.talvovan.merchant.screen.phoneDialog.di

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogData
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogPresenter
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogPresenterContract
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
class PhoneDialogModule(private val dialogData: PhoneDialogData) {
    @Provides
    fun providePresenter(repository: MerchantRepository,
                         errorHandler: ErrorHandler,
                         uiScheduler: Scheduler,
                         ioScheduler: Scheduler): PhoneDialogPresenterContract {
        // The dialog data comes from the module's constructor rather than from the graph, so each
        // dialog needs its own module instance.
        return PhoneDialogPresenter(repository, errorHandler, uiScheduler, ioScheduler, dialogData)
    }
}
