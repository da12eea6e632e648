package com.talvovan.merchant.screen.phoneDialog.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogFragment;
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogInjector;
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogPresenter2;
import com.talvovan.merchant.util.permission.PermissionRequester;

import l.a.n_2;

public final class DaggerPhoneDialogComponent implements PhoneDialogComponent {
  /**
   * Kept as a field because every inject call asks it again for the permission requester, not only
   * during initialize.
   */
  private final AppComponent appComponent;

  private m.a.a<MerchantRepository> dataProvider;

  private m.a.a<ErrorHandler> errorHandlerProvider;

  private m.a.a<n_2> mainThreadSchedulerProvider;

  private m.a.a<n_2> computationSchedulerProvider;

  private m.a.a<PhoneDialogPresenter2> presenterProvider;

  private DaggerPhoneDialogComponent(PhoneDialogModule module, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PhoneDialogModule module, final AppComponent appComponent) {
    // The four providers must be assigned before presenterProvider, since create captures these
    // fields' current values; moving that line up would hand it nulls.
    this.dataProvider = new DataProvider(appComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    // Both scheduler providers share type n_2, so only their source method tells them apart;
    // swapping them in the create call would still compile.
    this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
    this.computationSchedulerProvider = new ComputationSchedulerProvider(appComponent);
    this.presenterProvider = i.a.a.a(PresenterFactory.create(module, dataProvider, errorHandlerProvider, mainThreadSchedulerProvider, computationSchedulerProvider));
  }

  /**
   * The presenter is set first, then the permission requester; the value from getLocationHelper
   * goes through the null-return check before it reaches the fragment.
   */
  private PhoneDialogFragment injectPresenter(PhoneDialogFragment instance) {
    PhoneDialogInjector.injectPresenter(instance, presenterProvider.get());
    PermissionRequester util = appComponent.getLocationHelper();
    i.a.b.c(util, "Cannot return null from a non-@Nullable component method");
    PhoneDialogInjector.injectUtil(instance, util);
    return instance;
  }

  @Override
  public void inject(PhoneDialogFragment target) {
    injectPresenter(target);
  }

  public static final class Builder {
    private PhoneDialogModule module;

    private AppComponent appComponent;

    public Builder module(PhoneDialogModule module) {
      i.a.b.b(module);
      this.module = module;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      i.a.b.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public PhoneDialogComponent build() {
      // Both module and appComponent must be set before build; this builder supplies no default
      // module.
      i.a.b.a(module, PhoneDialogModule.class);
      i.a.b.a(appComponent, AppComponent.class);
      return new DaggerPhoneDialogComponent(module, appComponent);
    }

    private Builder() {}
  }

  /**
   * Each get calls back into AppComponent, so nothing is fetched until a dependent object is
   * requested, and the null check runs on every call.
   */
  private static class ErrorHandlerProvider implements m.a.a<ErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorHandler get() {
      ErrorHandler provided = appComponent.getErrorHandler();
      i.a.b.c(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class DataProvider implements m.a.a<MerchantRepository> {
    private final AppComponent appComponent;

    DataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MerchantRepository get() {
      MerchantRepository provided = appComponent.getAppDatabase();
      i.a.b.c(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ComputationSchedulerProvider implements m.a.a<n_2> {
    private final AppComponent appComponent;

    ComputationSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public n_2 get() {
      n_2 provided = appComponent.getComputationScheduler();
      i.a.b.c(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class MainThreadSchedulerProvider implements m.a.a<n_2> {
    private final AppComponent appComponent;

    MainThreadSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public n_2 get() {
      n_2 provided = appComponent.getMainThreadScheduler();
      i.a.b.c(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
