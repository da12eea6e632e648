package com.talvovan.merchant.screen.profile.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.data.local.LocalDataSource;
import com.talvovan.merchant.screen.profile.ProfilePresenterApi;

import l.a.n_2;

/**
 * Raw type implementation; the component's typed field accepts it only through an unchecked
 * conversion.
 */
public final class ProfilePresenterFactory implements m.a.a {
  private final ProfileModule module;

  private final m.a.a<MerchantRepository> dataProvider;

  private final m.a.a<LocalDataSource> dataSourceProvider;

  private final m.a.a<ErrorHandler> errorHandlerProvider;

  private final m.a.a<n_2> mainThreadSchedulerProvider;

  private final m.a.a<n_2> computationSchedulerProvider;

  /**
   * Parameter order must match create and the component's call: repository, local data source,
   * error handler, main thread scheduler, then computation scheduler.
   */
  public ProfilePresenterFactory(
      ProfileModule module,
      m.a.a<MerchantRepository> dataProvider,
      m.a.a<LocalDataSource> dataSourceProvider,
      m.a.a<ErrorHandler> errorHandlerProvider,
      m.a.a<n_2> mainThreadSchedulerProvider,
      m.a.a<n_2> computationSchedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public ProfilePresenterApi get() {
    // Resolves all five dependencies anew on each call; nothing is cached in this class.
    return providePresenter(module, dataProvider.get(), dataSourceProvider.get(), errorHandlerProvider.get(), mainThreadSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static ProfilePresenterFactory create(
      ProfileModule module,
      m.a.a<MerchantRepository> dataProvider,
      m.a.a<LocalDataSource> dataSourceProvider,
      m.a.a<ErrorHandler> errorHandlerProvider,
      m.a.a<n_2> mainThreadSchedulerProvider,
      m.a.a<n_2> computationSchedulerProvider) {
    return new ProfilePresenterFactory(module, dataProvider, dataSourceProvider, errorHandlerProvider, mainThreadSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * Static so the module's result can be obtained without a factory instance.
   */
  public static ProfilePresenterApi providePresenter(
      ProfileModule instance,
      MerchantRepository data,
      LocalDataSource dataSource,
      ErrorHandler errorHandler,
      n_2 mainThreadScheduler,
      n_2 computationScheduler) {
    // The module's presenter goes through the null-return check before being returned.
    ProfilePresenterApi presenter = instance.provideProfilePresenter(data, dataSource, errorHandler, mainThreadScheduler, computationScheduler);
    i.a.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
