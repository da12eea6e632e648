/*
 * Adapts a PhoneDialogModule's presenter method to the Provider interface. An instance holds four
 * upstream providers and pulls a fresh value from each one on every get. The static
 * providePresenter makes the actual module call and null check for callers that already hold the
 * values, and create is the entry point the component uses.
 */
package com.talvovan.merchant.screen.phoneDialog.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogPresenterContract;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Provider<PhoneDialogPresenterContract> {
  private final PhoneDialogModule module;

  private final Provider<MerchantRepository> dataProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public PresenterFactory(
      PhoneDialogModule module,
      Provider<MerchantRepository> dataProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public PhoneDialogPresenterContract get() {
    // Each get resolves all four inputs and asks the module again, so without a DoubleCheck
    // wrapper such as the one in the component, every call could yield a new presenter.
    return providePresenter(module, dataProvider.get(), errorHandlerProvider.get(), mainThreadSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Argument order matters: mainThreadSchedulerProvider and ioSchedulerProvider have the
   * same type, so swapping them still compiles.
   */
  public static PresenterFactory create(
      PhoneDialogModule module,
      Provider<MerchantRepository> dataProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PresenterFactory(module, dataProvider, errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider);
  }

  public static PhoneDialogPresenterContract providePresenter(
      PhoneDialogModule instance,
      MerchantRepository data,
      ErrorHandler errorHandler,
      Scheduler mainThreadScheduler,
      Scheduler ioScheduler) {
    PhoneDialogPresenterContract presenter = instance.providePresenter(data, errorHandler, mainThreadScheduler, ioScheduler);
    // A module that returns null stops here with NullPointerException, so null is never handed on
    // to the fragment.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
