/*
 * Adapts ProfileModule.provideProfilePresenter to the Provider interface for the profile
 * component. An instance holds five upstream providers. On each get it pulls one value from every
 * one of them and passes them, with the module, to the static providePresenter, which makes the
 * module call and rejects a null result. create is the factory method the component calls, and
 * caching is left to the DoubleCheck wrapper there.
 */
package com.talvovan.merchant.screen.profile.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.profile.ProfilePresenterApi;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Provider {
  private final ProfileModule module;

  private final Provider<MerchantRepository> dataProvider;

  /**
   * This store package repository is a different type from dataProvider's, so mixing the two up
   * fails to compile, unlike a swap of the two schedulers.
   */
  private final Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Parameter order must match create and the component's call: repository, local data source,
   * error handler, main thread scheduler, then io scheduler.
   */
  public ProfilePresenterFactory(
      ProfileModule module,
      Provider<MerchantRepository> dataProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ProfilePresenterApi get() {
    // No caching happens here: each call asks the module for a presenter again.
    return providePresenter(module, dataProvider.get(), dataSourceProvider.get(), errorHandlerProvider.get(), mainThreadSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static ProfilePresenterFactory create(
      ProfileModule module,
      Provider<MerchantRepository> dataProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new ProfilePresenterFactory(module, dataProvider, dataSourceProvider, errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Public and static, so a presenter can be produced from plain values without building any
   * providers.
   */
  public static ProfilePresenterApi providePresenter(
      ProfileModule instance,
      MerchantRepository data,
      com.talvovan.merchant.data.store.MerchantRepository dataSource,
      ErrorHandler errorHandler,
      Scheduler mainThreadScheduler,
      Scheduler ioScheduler) {
    ProfilePresenterApi presenter = instance.provideProfilePresenter(data, dataSource, errorHandler, mainThreadScheduler, ioScheduler);
    // A null from the module throws NullPointerException here with this message, so callers never
    // receive a null presenter.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
