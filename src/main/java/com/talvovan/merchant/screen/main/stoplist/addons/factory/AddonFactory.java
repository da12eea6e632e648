/*
 * Builds an AddonsPresenterContract. get() takes one value from each of its five providers and
 * passes them, with the stored AddonsModule, to the static providePresenter. That method calls the
 * module and throws NullPointerException if the module returns null. Nothing is cached here, so
 * each get() calls the module again.
 */
package com.talvovan.merchant.screen.main.stoplist.addons.factory;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.main.stoplist.addons.AddonsPresenterContract;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class AddonFactory implements Provider<AddonsPresenterContract> {
  private final AddonsModule module;

  private final Provider<MerchantRepository> databaseProvider;

  private final Provider<com.talvovan.merchant.data.store.MerchantRepository> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public AddonFactory(AddonsModule module, Provider<MerchantRepository> databaseProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public AddonsPresenterContract get() {
    // Providers are read in field order on each call; DaggerAddonComponent wraps this factory in
    // DoubleCheck, so there it runs once per component.
    return providePresenter(module, databaseProvider.get(), apiProvider.get(), errorHandlerProvider.get(), schedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static AddonFactory create(AddonsModule module,
      Provider<MerchantRepository> databaseProvider,
      Provider<com.talvovan.merchant.data.store.MerchantRepository> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new AddonFactory(module, databaseProvider, apiProvider, errorHandlerProvider, schedulerProvider, mainSchedulerProvider);
  }

  public static AddonsPresenterContract providePresenter(AddonsModule instance, MerchantRepository database,
      com.talvovan.merchant.data.store.MerchantRepository api, ErrorHandler errorHandler,
      Scheduler scheduler, Scheduler mainScheduler) {
    // The module takes mainScheduler before scheduler, swapping this method's parameter order;
    // DaggerAddonComponent passes the io scheduler as scheduler, so the module gets main-thread
    // first and io second.
    return Preconditions.checkNotNull(
        instance.providePresenter(database, api, errorHandler, mainScheduler, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
