/*
 * Produces order-info presenters by taking the repository, error handler and both schedulers from
 * their providers and passing them to OrderInfoPresenterFactory.createPresenter. The constructor
 * and create() only store the module and providers, and all the work happens in get(), which
 * delegates to the static provideOrderInfoPresenter. Nothing is cached here, so each get() calls
 * createPresenter again. OrderInfoComponentImpl wraps this provider in DoubleCheck to keep one
 * presenter per component.
 */
package com.talvovan.merchant.screen.orderinfo.injection;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.orderinfo.OrderInfoPresenterContract;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class OrderInfoPresenterProvider implements Provider<OrderInfoPresenterContract> {
  private final OrderInfoPresenterFactory module;

  private final Provider<MerchantRepository> dataSourceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * References are stored as given, without null checks, so a null provider only fails at the
   * first get().
   */
  public OrderInfoPresenterProvider(
      OrderInfoPresenterFactory module,
      Provider<MerchantRepository> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  /**
   * Its parameter order matches the constructor's, and OrderInfoComponentImpl passes the io
   * scheduler provider before the main-thread one to match it.
   */
  public static OrderInfoPresenterProvider create(
      OrderInfoPresenterFactory module,
      Provider<MerchantRepository> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new OrderInfoPresenterProvider(
        module,
        dataSourceProvider,
        errorHandlerProvider,
        ioSchedulerProvider,
        mainThreadSchedulerProvider);
  }

  /**
   * Because this method is static, a presenter can also be built from plain values without any
   * providers. A null from createPresenter becomes a NullPointerException with the given message.
   */
  public static OrderInfoPresenterContract provideOrderInfoPresenter(
      OrderInfoPresenterFactory instance,
      MerchantRepository dataSource,
      ErrorHandler errorHandler,
      Scheduler ioScheduler,
      Scheduler mainThreadScheduler) {
    return Preconditions.checkNotNull(
        instance.createPresenter(dataSource, errorHandler, ioScheduler, mainThreadScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderInfoPresenterContract get() {
    // Each call fetches every dependency fresh. The two Scheduler values are told apart only by
    // position: io first, then main thread.
    return provideOrderInfoPresenter(
        module,
        dataSourceProvider.get(),
        errorHandlerProvider.get(),
        ioSchedulerProvider.get(),
        mainThreadSchedulerProvider.get());
  }

}
