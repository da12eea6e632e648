/*
 * Adapts the splash module's createPresenter method into a Provider of SplashContract. The
 * constructor or create() stores the module with seven dependency providers; get() reads one value
 * from each and passes them to providePresenter, which calls the module and checks the result for
 * null. Nothing is cached here, so every get() makes a new presenter unless a wrapper such as
 * DoubleCheck memoizes it.
 */
package com.talvovan.merchant.screen.splash.di;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.splash.SplashContract;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class SplashProvidePresenterFactory implements Provider<SplashContract> {
  /**
   * Shared module instance whose createPresenter builds each presenter.
   */
  private final SplashPresenterFactory module;

  private final Provider<MerchantRepository> dataRepositoryProvider;

  private final Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider;

  private final Provider<AuthTokenStore> sessionStoreProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The three Scheduler fields sit in io, computation, main thread order, the same order the
   * constructor, create() and providePresenter use.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * Stores the providers without calling any of them, so no AppComponent getter runs before the
   * first get().
   */
  public SplashProvidePresenterFactory(SplashPresenterFactory module,
      Provider<MerchantRepository> dataRepositoryProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider,
      Provider<AuthTokenStore> sessionStoreProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public SplashContract get() {
    // The three Scheduler values are passed as io, computation, main thread. They share a type, so the compiler
    // cannot catch a swapped position.
    return providePresenter(module, dataRepositoryProvider.get(), dataSourceProvider.get(), sessionStoreProvider.get(), errorHandlerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static SplashProvidePresenterFactory create(SplashPresenterFactory module,
      Provider<MerchantRepository> dataRepositoryProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider,
      Provider<AuthTokenStore> sessionStoreProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    // DaggerSplashComponent calls this with its io, computation and main thread providers in
    // positions six, seven and eight.
    return new SplashProvidePresenterFactory(module, dataRepositoryProvider, dataSourceProvider, sessionStoreProvider, errorHandlerProvider, ioSchedulerProvider, computationSchedulerProvider, mainThreadSchedulerProvider);
  }

  public static SplashContract providePresenter(SplashPresenterFactory instance,
      MerchantRepository dataRepository, com.talvovan.merchant.data.store.MerchantRepository dataSource,
      AuthTokenStore sessionStore, ErrorHandler errorHandler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler mainThreadScheduler) {
    return Preconditions.checkNotNull(instance.createPresenter(dataRepository, dataSource, sessionStore, errorHandler, ioScheduler, computationScheduler, mainThreadScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
