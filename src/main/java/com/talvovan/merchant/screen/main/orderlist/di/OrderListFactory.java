/*
 * Builds an OrderListPresenterContract from a module and seven providers. get() takes one value
 * from each provider and hands them to the static provideOrderList, which calls
 * OrderListModule.providePresenter and turns a null result into an exception. The factory caches
 * nothing, so every get() calls the module again; DaggerOrderListComponent wraps it in DoubleCheck
 * to keep a single presenter. create and the constructor do the same thing.
 */
package com.talvovan.merchant.screen.main.orderlist.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.main.orderlist.OrderListPresenterContract;
import com.talvovan.merchant.util.NotificationHandler;
import com.talvovan.merchant.util.VolumeManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class OrderListFactory implements Provider<OrderListPresenterContract> {
  private final OrderListModule module;

  private final Provider<MerchantRepository> databaseProvider;

  private final Provider<com.talvovan.merchant.data.store.MerchantRepository> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<VolumeManager> utilProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Stores the references as given with no null checks; a null provider shows up only as a
   * NullPointerException once get() is called.
   */
  public OrderListFactory(OrderListModule module, Provider<MerchantRepository> databaseProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<VolumeManager> utilProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.utilProvider = utilProvider;
    this.schedulerProvider = schedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public OrderListPresenterContract get() {
    // Every provider is asked once per call, in parameter order, so the dependency getters run
    // each time get() is invoked unless the caller caches the result.
    return provideOrderList(module, databaseProvider.get(), apiProvider.get(), errorHandlerProvider.get(), notificationHandlerProvider.get(), utilProvider.get(), schedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static OrderListFactory create(OrderListModule module,
      Provider<MerchantRepository> databaseProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<VolumeManager> utilProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new OrderListFactory(module, databaseProvider, apiProvider, errorHandlerProvider, notificationHandlerProvider, utilProvider, schedulerProvider, mainSchedulerProvider);
  }

  /**
   * Usable without a factory instance. The module receives mainScheduler before scheduler, the
   * reverse of this method's parameter order, so the main-thread scheduler reaches
   * providePresenter ahead of the io one.
   */
  public static OrderListPresenterContract provideOrderList(OrderListModule instance, MerchantRepository database,
      com.talvovan.merchant.data.store.MerchantRepository api, ErrorHandler errorHandler,
      NotificationHandler notificationHandler, VolumeManager util, Scheduler scheduler,
      Scheduler mainScheduler) {
    // A null presenter from the module becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.providePresenter(database, api, errorHandler, notificationHandler, util, mainScheduler, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
