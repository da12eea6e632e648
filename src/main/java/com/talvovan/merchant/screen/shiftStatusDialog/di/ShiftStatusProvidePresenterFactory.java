/*
 * Turns the module's createPresenter method into a Provider of ShiftStatusPresenterApi. The
 * constructor or create() stores the module and five dependency providers; each get() asks every
 * provider for a value and hands them to providePresenter, which calls the module and rejects a
 * null result. get() keeps nothing between calls, so reuse of a presenter depends on whatever
 * wraps this provider.
 */
package com.talvovan.merchant.screen.shiftStatusDialog.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.shiftStatusDialog.ShiftStatusPresenterApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class ShiftStatusProvidePresenterFactory implements Provider<ShiftStatusPresenterApi> {
  /**
   * Supplies createPresenter; the same module instance serves every get().
   */
  private final ShiftStatusPresenterFactory module;

  private final Provider<MerchantRepository> dataRepositoryProvider;

  private final Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Stores the providers without calling them, so no AppComponent getter runs until get().
   */
  public ShiftStatusProvidePresenterFactory(ShiftStatusPresenterFactory module,
      Provider<MerchantRepository> dataRepositoryProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ShiftStatusPresenterApi get() {
    // Each call pulls fresh values from all five providers and yields a new presenter; the two
    // Scheduler values go main thread first, then io, matching the providePresenter parameters.
    return providePresenter(module, dataRepositoryProvider.get(), dataSourceProvider.get(), errorHandlerProvider.get(), mainThreadSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static ShiftStatusProvidePresenterFactory create(ShiftStatusPresenterFactory module,
      Provider<MerchantRepository> dataRepositoryProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Equivalent to the constructor; DaggerShiftStatusDialogComponent calls this with the main
    // thread provider fifth and the io provider sixth.
    return new ShiftStatusProvidePresenterFactory(module, dataRepositoryProvider, dataSourceProvider, errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Argument order must match createPresenter. The two Scheduler parameters share a type, so swapping
   * them still compiles but passes the wrong value. A null from createPresenter throws
   * NullPointerException.
   */
  public static ShiftStatusPresenterApi providePresenter(ShiftStatusPresenterFactory instance,
      MerchantRepository dataRepository, com.talvovan.merchant.data.store.MerchantRepository dataSource,
      ErrorHandler errorHandler, Scheduler mainThreadScheduler, Scheduler ioScheduler) {
    return Preconditions.checkNotNull(instance.createPresenter(dataRepository, dataSource, errorHandler, mainThreadScheduler, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
