package com.talvovan.merchant.screen.phoneDialog.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogPresenter2;

import l.a.n_2;

/**
 * Implements the raw type, so assigning it to a typed field is an unchecked conversion; that is
 * why the component's initialize suppresses unchecked warnings.
 */
public final class PresenterFactory implements m.a.a {
  private final PhoneDialogModule module;

  private final m.a.a<MerchantRepository> dataProvider;

  private final m.a.a<ErrorHandler> errorHandlerProvider;

  private final m.a.a<n_2> mainThreadSchedulerProvider;

  private final m.a.a<n_2> computationSchedulerProvider;

  public PresenterFactory(
      PhoneDialogModule module,
      m.a.a<MerchantRepository> dataProvider,
      m.a.a<ErrorHandler> errorHandlerProvider,
      m.a.a<n_2> mainThreadSchedulerProvider,
      m.a.a<n_2> computationSchedulerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public PhoneDialogPresenter2 get() {
    // Pulls every dependency anew on each call, in parameter order; nothing is cached in this
    // class.
    return providePresenter(module, dataProvider.get(), errorHandlerProvider.get(), mainThreadSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  /**
   * Argument order matters: mainThreadSchedulerProvider and computationSchedulerProvider have the
   * same type, so swapping them still compiles.
   */
  public static PresenterFactory create(
      PhoneDialogModule module,
      m.a.a<MerchantRepository> dataProvider,
      m.a.a<ErrorHandler> errorHandlerProvider,
      m.a.a<n_2> mainThreadSchedulerProvider,
      m.a.a<n_2> computationSchedulerProvider) {
    return new PresenterFactory(module, dataProvider, errorHandlerProvider, mainThreadSchedulerProvider, computationSchedulerProvider);
  }

  public static PhoneDialogPresenter2 providePresenter(
      PhoneDialogModule instance,
      MerchantRepository data,
      ErrorHandler errorHandler,
      n_2 mainThreadScheduler,
      n_2 computationScheduler) {
    // Delegates to the module; a null presenter goes through the null-return check before being
    // returned.
    PhoneDialogPresenter2 presenter = instance.providePresenter(data, errorHandler, mainThreadScheduler, computationScheduler);
    i.a.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
