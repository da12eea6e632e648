/*
 * Builds the order-list presenter from the two merchant repositories, the error and notification
 * handlers, the volume manager and two schedulers. Callers only receive the contract type, so code
 * that injects OrderListPresenterContract never sees the concrete OrderListPresenter class.
 */
package com.talvovan.merchant.screen.main.orderlist.di

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository
import com.talvovan.merchant.screen.main.orderlist.OrderListPresenter
import com.talvovan.merchant.screen.main.orderlist.OrderListPresenterContract
import com.talvovan.merchant.util.NotificationHandler
import com.talvovan.merchant.util.VolumeManager
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
class OrderListModule {

    /**
     * Unscoped, so each injection gets a new OrderListPresenter, seen only through the
     * OrderListPresenterContract interface.
     */
    @Provides
    fun providePresenter(repository: MerchantRepository,
                         localRepository: LocalMerchantRepository,
                         errorHandler: ErrorHandler,
                         notificationHandler: NotificationHandler,
                         volumeManager: VolumeManager,
                         foregroundScheduler: Scheduler,
                         backgroundScheduler: Scheduler): OrderListPresenterContract {
        // Arguments go to the constructor in the declared order; both schedulers have the same
        // type, so swapping foreground and background here would still compile.
        return OrderListPresenter(repository, localRepository, errorHandler, notificationHandler, volumeManager, foregroundScheduler,
                backgroundScheduler)
    }

}
