/*
 * Dagger module that builds the order history presenter and its list builder:
 * createItemListManager supplies the OrderListBuilder that providePresenter then receives,
 * together with the two repositories, the error handler and three schedulers.
 */
package com.talvovan.merchant.screen.main.orderhistory.di

import android.content.Context
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository
import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryPresenter
import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryPresenterContract
import com.talvovan.merchant.screen.main.orderhistory.mapping.OrderListBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
class OrderHistoryModule {

    /**
     * Callers depend only on OrderHistoryPresenterContract. The method has no scope annotation, so every
     * injection gets a new OrderHistoryPresenter.
     */
    @Provides
    fun providePresenter(
        repository: MerchantRepository,
        localRepository: LocalMerchantRepository,
        errorHandler: ErrorHandler,
        itemListManager: OrderListBuilder,
        foregroundScheduler: Scheduler,
        ioScheduler: Scheduler,
        computationScheduler: Scheduler
    ): OrderHistoryPresenterContract = OrderHistoryPresenter(
        repository,
        localRepository,
        errorHandler,
        itemListManager,
        foregroundScheduler,
        ioScheduler,
        computationScheduler
    )

    /**
     * Unscoped like the presenter, so each request builds a new OrderListBuilder from the injected
     * Context.
     */
    @Provides
    fun createItemListManager(context: Context): OrderListBuilder =
        OrderListBuilder(context)
}
