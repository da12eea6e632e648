/*
 * Creates the order-history presenter on demand by resolving seven provided values and passing
 * them, with the module, to OrderHistoryModule.providePresenter. The constructor and create only
 * store the providers; work happens in get(), which fetches a fresh value from every provider on
 * each call and delegates to the static provideOrderHistoryPresenter. That static method holds the
 * argument reordering and the null check, so it can also be called directly with ready-made
 * values. No caching happens here; the component wraps this factory in DoubleCheck.
 */
package com.talvovan.merchant.screen.main.orderhistory.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryPresenterContract;
import com.talvovan.merchant.screen.main.orderhistory.mapping.OrderListBuilder;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class OrderHistoryPresenterFactory implements Provider<OrderHistoryPresenterContract> {
  private final OrderHistoryModule module;

  /**
   * Supplies the data-package MerchantRepository, passed first to providePresenter.
   */
  private final Provider<MerchantRepository> dataSourceProvider;

  /**
   * Supplies the store-package MerchantRepository, passed second as the app argument.
   */
  private final Provider<com.talvovan.merchant.data.store.MerchantRepository> appProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OrderListBuilder> adapterProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public OrderHistoryPresenterFactory(OrderHistoryModule module,
      Provider<MerchantRepository> dataSourceProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> appProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OrderListBuilder> adapterProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.appProvider = appProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public OrderHistoryPresenterContract get() {
    // Resolves all seven providers in argument order on every call, so two get() calls build two
    // presenters unless the caller caches.
    return provideOrderHistoryPresenter(module, dataSourceProvider.get(), appProvider.get(), errorHandlerProvider.get(), adapterProvider.get(), computationSchedulerProvider.get(), mainThreadSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Same as the constructor; it stores the arguments without reading any provider.
   */
  public static OrderHistoryPresenterFactory create(OrderHistoryModule module,
      Provider<MerchantRepository> dataSourceProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> appProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OrderListBuilder> adapterProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new OrderHistoryPresenterFactory(module, dataSourceProvider, appProvider, errorHandlerProvider, adapterProvider, computationSchedulerProvider, mainThreadSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Parameters run computation, main-thread, io, unlike the order providePresenter takes, so
   * callers must follow this signature rather than the module's.
   */
  public static OrderHistoryPresenterContract provideOrderHistoryPresenter(OrderHistoryModule instance,
      MerchantRepository dataSource,
      com.talvovan.merchant.data.store.MerchantRepository app,
      ErrorHandler errorHandler,
      OrderListBuilder adapter,
      Scheduler computationScheduler, Scheduler mainThreadScheduler, Scheduler ioScheduler) {
    // The schedulers go in as main-thread, io, computation. All share type Scheduler, so argument order
    // is the only guard. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePresenter(dataSource, app, errorHandler, adapter, mainThreadScheduler, ioScheduler, computationScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
