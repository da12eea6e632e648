/*
 * Builds the splash screen's object graph from an AppComponent and supplies the presenter to the
 * splash controller. The builder takes an optional presenter factory and a required AppComponent;
 * build() creates the component, whose initialize step wires seven providers that each read one
 * value from the AppComponent. Those providers feed SplashProvidePresenterFactory, wrapped in
 * DoubleCheck so the presenter is created on the first inject and reused for later injects on the
 * same component. inject() then sets the controller's presenter through SplashMembersInjector.
 */
package com.talvovan.merchant.screen.splash.di;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.splash.SplashContract;
import com.talvovan.merchant.screen.splash.SplashController;
import com.talvovan.merchant.screen.splash.SplashMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Private, so a component comes only from SplashComponentBuilder.build() after its AppComponent
   * check.
   */
  private DaggerSplashComponent(SplashPresenterFactory splashPresenterFactoryParam,
      AppComponent appComponentParam) {

    initialize(splashPresenterFactoryParam, appComponentParam);

  }

  /**
   * Entry point; a caller chains setAppComponent, optionally setSplashPresenterFactory, then
   * build().
   */
  public static SplashComponentBuilder builder() {
    return new SplashComponentBuilder();
  }

  private Provider<MerchantRepository> dataRepositoryProvider;

  /**
   * The store.MerchantRepository here is a separate type from the imported data.MerchantRepository
   * and is read from getLocalDataSource(); dataRepositoryProvider reads getAppDatabase().
   */
  private Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider;

  /**
   * Holds the AuthTokenStore provider, filled from getSessionStore().
   */
  private Provider<AuthTokenStore> sessionStoreProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Three fields share type Scheduler; each is named for the AppComponent getter it calls.
   * Check the get() bodies before reordering anything.
   */
  private Provider<Scheduler> mainThreadSchedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  /**
   * Filled from getComputationScheduler(); declared last of the three but passed second to
   * create().
   */
  private Provider<Scheduler> computationSchedulerProvider;

  /**
   * Holds the DoubleCheck wrapper, so every inject through one component shares a single
   * SplashContract.
   */
  private Provider<SplashContract> presenterProvider;

  private void initialize(final SplashPresenterFactory splashPresenterFactoryParam,
      final AppComponent appComponentParam) {
    // The seven providers are assigned before presenterProvider because create() captures their
    // current values; a create() moved above them would capture nulls and throw on the first
    // get().
    this.dataRepositoryProvider = new DataRepositoryProvider(appComponentParam);
    this.dataSourceProvider = new DataSourceProvider(appComponentParam);
    this.sessionStoreProvider = new SessionStoreProvider(appComponentParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponentParam);
    this.ioSchedulerProvider = new IoSchedulerProvider(appComponentParam);
    this.computationSchedulerProvider = new ComputationSchedulerProvider(appComponentParam);
    // The Scheduler arguments go as io, computation, main thread: the results of getIoScheduler,
    // getComputationScheduler and getMainThreadScheduler, for the io, computation and ui
    // parameters of the create signature.
    this.presenterProvider = DoubleCheck.provider(SplashProvidePresenterFactory.create(splashPresenterFactoryParam, dataRepositoryProvider, dataSourceProvider, sessionStoreProvider, errorHandlerProvider, ioSchedulerProvider, computationSchedulerProvider, mainThreadSchedulerProvider));
  }

  private SplashController injectSplashController(SplashController instance) {
    // The first get() runs the factory once, calling each of the seven AppComponent getters a
    // single time; later calls return the cached presenter.
    SplashMembersInjector.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SplashController controller) {
    // Calling inject on several controllers from one component gives all of them the same
    // presenter instance.
    injectSplashController(controller);
  }

  public static final class SplashComponentBuilder {
    private SplashPresenterFactory splashPresenterFactory;

    private AppComponent appComponent;

    private SplashComponentBuilder() {
    }

    public SplashComponentBuilder setSplashPresenterFactory(
        SplashPresenterFactory splashPresenterFactory) {
      // A null argument throws NullPointerException here rather than falling back to the default
      // factory in build().
      this.splashPresenterFactory = Preconditions.checkNotNull(splashPresenterFactory);
      return this;
    }

    public SplashComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent build() {
      // An unset factory becomes a fresh SplashPresenterFactory; an unset AppComponent makes
      // checkBuilderRequirement throw IllegalStateException, so setAppComponent must be called
      // first.
      if (splashPresenterFactory == null) {
        this.splashPresenterFactory = new SplashPresenterFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(splashPresenterFactory, appComponent);
    }
  }

  /**
   * Reads getAppDatabase() on every get() without caching; each provider class below repeats this
   * pattern with its own AppComponent getter and throws NullPointerException with the given
   * message when that getter returns null.
   */
  private static class DataRepositoryProvider implements Provider<MerchantRepository> {
    private final AppComponent appComponent;

    DataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MerchantRepository get() {
      MerchantRepository provided = appComponent.getAppDatabase();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSourceProvider implements Provider<com.talvovan.merchant.data.store.MerchantRepository> {
    private final AppComponent appComponent;

    DataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.talvovan.merchant.data.store.MerchantRepository get() {
      com.talvovan.merchant.data.store.MerchantRepository provided = appComponent.getLocalDataSource();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionStoreProvider implements Provider<AuthTokenStore> {
    private final AppComponent appComponent;

    SessionStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthTokenStore get() {
      AuthTokenStore provided = appComponent.getSessionStore();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorHandler get() {
      ErrorHandler provided = appComponent.getErrorHandler();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getComputationScheduler(), the one Scheduler getter this component uses that the shift
   * status dialog component does not.
   */
  private static class ComputationSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    ComputationSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      Scheduler provided = appComponent.getComputationScheduler();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
