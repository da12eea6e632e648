/*
 * Builds the phone dialog's object graph from an AppComponent and a PhoneDialogModule, and fills a
 * PhoneDialogFragment's presenter and permission requester. The builder collects both inputs. The
 * constructor wraps one AppComponent getter per provider and feeds those providers into a
 * PresenterFactory cached by DoubleCheck. Calling inject writes the cached presenter and a freshly
 * fetched permission requester into the fragment through PhoneDialogInjector. Every value taken
 * from AppComponent is null-checked, so a null there surfaces as a NullPointerException during
 * injection instead of inside the fragment.
 */
package com.talvovan.merchant.screen.phoneDialog.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogFragment;
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogInjector;
import com.talvovan.merchant.screen.phoneDialog.PhoneDialogPresenterContract;
import com.talvovan.merchant.util.permission.PermissionRequester;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPhoneDialogComponent implements PhoneDialogComponent {
  /**
   * Kept as a field because injectPresenter asks it for the permission requester on every inject
   * call; every other dependency is reached only through the providers built in initialize.
   */
  private final AppComponent appComponent;

  /**
   * Its value comes from getAppDatabase; it and the three scheduler and error handler providers
   * below are read only by the presenter factory.
   */
  private Provider<MerchantRepository> dataProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<Scheduler> mainThreadSchedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<PhoneDialogPresenterContract> presenterProvider;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * appComponent.
   */
  private DaggerPhoneDialogComponent(PhoneDialogModule module, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PhoneDialogModule module, final AppComponent appComponent) {
    this.dataProvider = new DataProvider(appComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    // Both scheduler providers share type Scheduler, so only their source method tells them apart;
    // swapping them in the create call would still compile.
    this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
    this.ioSchedulerProvider = new IoSchedulerProvider(appComponent);
    // DoubleCheck makes the first get build the presenter and every later get return that same
    // object, so all fragments injected by one component instance share one presenter.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module, dataProvider, errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider));
  }

  /**
   * The presenter is set first, then the permission requester; the value from getPermissionRequester
   * goes through the null-return check before it reaches the fragment.
   */
  private PhoneDialogFragment injectPresenter(PhoneDialogFragment instance) {
    // The presenter provider first resolves its inputs here, on the first inject, so a null from
    // AppComponent's repository, error handler or scheduler getters throws at this line and not
    // during build.
    PhoneDialogInjector.injectPresenter(instance, presenterProvider.get());
    // Unlike the presenter, this is fetched again from appComponent on each inject call, so
    // whether fragments share it depends on AppComponent.
    PermissionRequester permissionHandler = appComponent.getPermissionRequester();
    Preconditions.checkNotNull(permissionHandler, "Cannot return null from a non-@Nullable component method");
    PhoneDialogInjector.injectPermissionHandler(instance, permissionHandler);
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
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public PhoneDialogComponent build() {
      // Both inputs are mandatory: a missing one makes checkBuilderRequirement throw
      // IllegalStateException here, whereas passing null to the setters above fails earlier with
      // NullPointerException.
      Preconditions.checkBuilderRequirement(module, PhoneDialogModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPhoneDialogComponent(module, appComponent);
    }

    private Builder() {}
  }

  /**
   * Each nested provider adapts one AppComponent getter to the Provider interface, calls it on
   * every get and throws NullPointerException with the message shown if it returns null.
   */
  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorHandler get() {
      ErrorHandler provided = appComponent.getErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class DataProvider implements Provider<MerchantRepository> {
    private final AppComponent appComponent;

    DataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MerchantRepository get() {
      MerchantRepository provided = appComponent.getAppDatabase();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    IoSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      Scheduler provided = appComponent.getIoScheduler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class MainThreadSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    MainThreadSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      Scheduler provided = appComponent.getMainThreadScheduler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
