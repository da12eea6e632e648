package com.talvovan.merchant.screen.splash.di;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.splash.SplashContract;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Each get() creates a new presenter from fresh provider values. DaggerSplashComponent makes it a
 * single instance by wrapping this factory in DoubleCheck.
 */
public final class SplashProvidePresenterFactory implements Provider<SplashContract> {
  private final SplashPresenterFactory module;

  private final Provider<MerchantRepository> dataRepositoryProvider;

  private final Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider;

  private final Provider<AuthTokenStore> splashRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Scheduler> secondNavigatorProvider;

  private final Provider<Scheduler> coreNavigatorProvider;

  private final Provider<Scheduler> firstNavigatorProvider;

  public SplashProvidePresenterFactory(SplashPresenterFactory module,
      Provider<MerchantRepository> dataRepositoryProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider,
      Provider<AuthTokenStore> splashRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> secondNavigatorProvider,
      Provider<Scheduler> coreNavigatorProvider, Provider<Scheduler> firstNavigatorProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.secondNavigatorProvider = secondNavigatorProvider;
    this.coreNavigatorProvider = coreNavigatorProvider;
    this.firstNavigatorProvider = firstNavigatorProvider;
  }

  @Override
  public SplashContract get() {
    // The three Scheduler values are passed as second, core, first. They share a type, so the compiler
    // cannot catch a swapped position.
    return providePresenter(module, dataRepositoryProvider.get(), dataSourceProvider.get(), splashRepositoryProvider.get(), errorHandlerProvider.get(), secondNavigatorProvider.get(), coreNavigatorProvider.get(), firstNavigatorProvider.get());
  }

  /**
   * No null checks here. Null providers only surface when get() runs.
   */
  public static SplashProvidePresenterFactory create(SplashPresenterFactory module,
      Provider<MerchantRepository> dataRepositoryProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider,
      Provider<AuthTokenStore> splashRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> secondNavigatorProvider,
      Provider<Scheduler> coreNavigatorProvider, Provider<Scheduler> firstNavigatorProvider) {
    return new SplashProvidePresenterFactory(module, dataRepositoryProvider, dataSourceProvider, splashRepositoryProvider, errorHandlerProvider, secondNavigatorProvider, coreNavigatorProvider, firstNavigatorProvider);
  }

  /**
   * Parameter order must mirror SplashPresenterFactory.createPresenter. A null presenter throws
   * NullPointerException with the message below instead of being returned.
   */
  public static SplashContract providePresenter(SplashPresenterFactory instance,
      MerchantRepository dataRepository, com.talvovan.merchant.data.store.MerchantRepository dataSource,
      AuthTokenStore splashRepository, ErrorHandler errorHandler, Scheduler secondNavigator, Scheduler coreNavigator, Scheduler firstNavigator) {
    return Preconditions.checkNotNull(instance.createPresenter(dataRepository, dataSource, splashRepository, errorHandler, secondNavigator, coreNavigator, firstNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
