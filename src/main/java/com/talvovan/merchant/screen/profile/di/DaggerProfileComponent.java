/*
 * Builds the profile screen's object graph from an AppComponent and a ProfileModule, and supplies
 * a ProfileFragment with its presenter. initialize wraps five AppComponent getters as providers,
 * passes them to ProfilePresenterFactory and caches the result with DoubleCheck. inject then
 * writes that single presenter through ProfileInjector. Unlike the phone dialog component, it
 * keeps no AppComponent field after construction, because the fragment needs nothing beyond the
 * presenter. The module may also be left out of the builder.
 */
package com.talvovan.merchant.screen.profile.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.profile.ProfileFragment;
import com.talvovan.merchant.screen.profile.ProfileInjector;
import com.talvovan.merchant.screen.profile.ProfilePresenterApi;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Two different MerchantRepository types are in play: this one from the data package, fed by
   * getAppDatabase, and the store package one below, fed by getLocalDataSource. That is why the
   * second is written fully qualified.
   */
  private Provider<MerchantRepository> dataProvider;

  private Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<Scheduler> mainThreadSchedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<ProfilePresenterApi> presenterProvider;

  private DaggerProfileComponent(ProfileModule module, AppComponent appComponent) {
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProfileModule module, final AppComponent appComponent) {
    this.dataProvider = new DataProvider(appComponent);
    this.dataSourceProvider = new DataSourceProvider(appComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    // Both schedulers have type Scheduler and differ only by source method; their order in the create
    // call is not checked by the compiler.
    this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
    this.ioSchedulerProvider = new IoSchedulerProvider(appComponent);
    // DoubleCheck builds the presenter on the first get and returns that instance afterwards, so
    // every fragment injected by this component shares one presenter.
    this.presenterProvider = DoubleCheck.provider(ProfilePresenterFactory.create(module, dataProvider, dataSourceProvider, errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider));
  }

  private ProfileFragment injectPresenter(ProfileFragment instance) {
    // The provider getters, and through them the AppComponent getters, first run here on the first
    // inject call, so a null from AppComponent throws NullPointerException at this point and not
    // during build.
    ProfileInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileFragment target) {
    injectPresenter(target);
  }

  public static final class Builder {
    private ProfileModule module;

    private AppComponent appComponent;

    public Builder module(ProfileModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public ProfileComponent build() {
      // If no module was set, a new ProfileModule from its no-argument constructor is used, so
      // callers may skip module(); appComponent has no default, and a missing one throws
      // IllegalStateException.
      if (module == null) { this.module = new ProfileModule(); }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfileComponent(module, appComponent);
    }

    private Builder() {}
  }

  /**
   * Each nested provider forwards get to one AppComponent getter on every call and rejects a null
   * result with NullPointerException.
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

  /**
   * Returns the store package MerchantRepository from getLocalDataSource; it feeds the factory's
   * dataSource argument, which comes second after the data package repository.
   */
  private static class DataSourceProvider implements Provider<com.talvovan.merchant.data.store.MerchantRepository> {
    private final AppComponent appComponent;

    DataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.talvovan.merchant.data.store.MerchantRepository get() {
      com.talvovan.merchant.data.store.MerchantRepository provided = appComponent.getLocalDataSource();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
