package com.talvovan.merchant.screen.main.orderhistory.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.data.store.LocalDataSource;
import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryPresenter2;
import com.talvovan.merchant.screen.main.orderhistory.mapping.OrderListBuilder;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import l.a.n_2;

/**
 * dataSourceProvider holds the MerchantRepository and appProvider the LocalDataSource. They reach
 * providePresenter in that order, followed by the error handler, the adapter and the three
 * schedulers.
 */
public final class OrderHistoryPresenterFactory implements Provider {
  private final OrderHistoryModule module;

  private final Provider<MerchantRepository> dataSourceProvider;

  private final Provider<LocalDataSource> appProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OrderListBuilder> adapterProvider;

  private final Provider<n_2> computationSchedulerProvider;

  private final Provider<n_2> mainThreadSchedulerProvider;

  private final Provider<n_2> ioSchedulerProvider;

  public OrderHistoryPresenterFactory(OrderHistoryModule module,
      Provider<MerchantRepository> dataSourceProvider,
      Provider<LocalDataSource> appProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OrderListBuilder> adapterProvider,
      Provider<n_2> computationSchedulerProvider, Provider<n_2> mainThreadSchedulerProvider,
      Provider<n_2> ioSchedulerProvider) {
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
  public OrderHistoryPresenter2 get() {
    // All seven providers are resolved on every call, so each get builds a new presenter. The
    // component wraps this factory in DoubleCheck to keep a single one.
    return provideOrderHistoryPresenter(module, dataSourceProvider.get(), appProvider.get(), errorHandlerProvider.get(), adapterProvider.get(), computationSchedulerProvider.get(), mainThreadSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static OrderHistoryPresenterFactory create(OrderHistoryModule module,
      Provider<MerchantRepository> dataSourceProvider,
      Provider<LocalDataSource> appProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OrderListBuilder> adapterProvider,
      Provider<n_2> computationSchedulerProvider,
      Provider<n_2> mainThreadSchedulerProvider,
      Provider<n_2> ioSchedulerProvider) {
    return new OrderHistoryPresenterFactory(module, dataSourceProvider, appProvider, errorHandlerProvider, adapterProvider, computationSchedulerProvider, mainThreadSchedulerProvider, ioSchedulerProvider);
  }

  public static OrderHistoryPresenter2 provideOrderHistoryPresenter(OrderHistoryModule instance,
      MerchantRepository dataSource,
      LocalDataSource app,
      ErrorHandler errorHandler,
      OrderListBuilder adapter,
      n_2 computationScheduler, n_2 mainThreadScheduler, n_2 ioScheduler) {
    // The schedulers go in as computation, main-thread, io. All share type n_2, so argument order
    // is the only guard. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePresenter(dataSource, app, errorHandler, adapter, computationScheduler, mainThreadScheduler, ioScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
