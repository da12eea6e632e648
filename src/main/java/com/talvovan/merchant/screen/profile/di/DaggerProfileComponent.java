package com.talvovan.merchant.screen.profile.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.data.local.LocalDataSource;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.profile.ProfileFragment;
import com.talvovan.merchant.screen.profile.ProfileInjector;
import com.talvovan.merchant.screen.profile.ProfilePresenterApi;

import l.a.n_2;

/**
 * Injects only the presenter; no AppComponent field is kept, since every dependency is reached
 * through the providers built in initialize.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  private m.a.a<MerchantRepository> dataProvider;

  private m.a.a<LocalDataSource> dataSourceProvider;

  private m.a.a<ErrorHandler> errorHandlerProvider;

  private m.a.a<n_2> mainThreadSchedulerProvider;

  private m.a.a<n_2> computationSchedulerProvider;

  private m.a.a<ProfilePresenterApi> presenterProvider;

  private DaggerProfileComponent(ProfileModule module, AppComponent appComponent) {
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProfileModule module, final AppComponent appComponent) {
    // Every provider must be assigned before presenterProvider, because create captures these
    // fields' current values; reordering would pass nulls.
    this.dataProvider = new DataProvider(appComponent);
    this.dataSourceProvider = new DataSourceProvider(appComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    // Both schedulers have type n_2 and differ only by source method; their order in the create
    // call is not checked by the compiler.
    this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
    this.computationSchedulerProvider = new ComputationSchedulerProvider(appComponent);
    this.presenterProvider = i.a.a.a(ProfilePresenterFactory.create(module, dataProvider, dataSourceProvider, errorHandlerProvider, mainThreadSchedulerProvider, computationSchedulerProvider));
  }

  private ProfileFragment injectPresenter(ProfileFragment instance) {
    // The presenter is requested from presenterProvider on every inject call.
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
      i.a.b.b(module);
      this.module = module;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      i.a.b.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public ProfileComponent build() {
      // A missing module is replaced by a new ProfileModule, so only appComponent is required; a
      // module set through the builder is kept as given.
      if (module == null) { this.module = new ProfileModule(); }
      i.a.b.a(appComponent, AppComponent.class);
      return new DaggerProfileComponent(module, appComponent);
    }

    private Builder() {}
  }

  /**
   * Each get calls back into AppComponent on demand, and the null check runs on every call.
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

  /**
   * The local data source comes from getLocalDataSource, separate from the repository, which
   * DataProvider takes from getAppDatabase.
   */
  private static class DataSourceProvider implements m.a.a<LocalDataSource> {
    private final AppComponent appComponent;

    DataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocalDataSource get() {
      LocalDataSource provided = appComponent.getLocalDataSource();
      i.a.b.c(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
