/*
 * Injects an AddonsController with a presenter built from five AppComponent dependencies. The
 * builder requires an AppComponent and defaults the AddonsModule. The constructor runs initialize,
 * which wraps each AppComponent getter in a nested Provider and feeds them to AddonFactory behind
 * DoubleCheck, so one presenter is shared by every inject on this component. The AppComponent is
 * not kept as a field: only the nested providers hold it, and injection sets the presenter alone.
 * No AppComponent getter is called until the first inject.
 */
package com.talvovan.merchant.screen.main.stoplist.addons.factory;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.main.stoplist.addons.AddonsController;
import com.talvovan.merchant.screen.main.stoplist.addons.AddonsPresenterContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class DaggerAddonComponent implements AddonComponent {
  /**
   * Assigned once in initialize; the first five forward to AppComponent and
   * providePresenterProvider memoizes the presenter.
   */
  private Provider<MerchantRepository> appDatabaseProvider;

  /**
   * A separate MerchantRepository type, taken from getLocalDataSource.
   */
  private Provider<com.talvovan.merchant.data.store.MerchantRepository> merchantApiProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<Scheduler> mainThreadSchedulerProvider;

  private Provider<AddonsPresenterContract> providePresenterProvider;

  @SuppressWarnings("unchecked")
  private void initialize(final AddonsModule addonsModuleParam,
      final AppComponent applicationComponentParam) {
    // Only constructs wrappers; the AppComponent getters run later, from the first
    // providePresenterProvider.get().
    this.appDatabaseProvider = new com_talvovan_merchant_di_AppComponent_getAppDatabase(applicationComponentParam);
    this.merchantApiProvider = new com_talvovan_merchant_di_AppComponent_getLocalDataSource(applicationComponentParam);
    this.errorHandlerProvider = new com_talvovan_merchant_di_AppComponent_getErrorHandler(applicationComponentParam);
    this.ioSchedulerProvider = new com_talvovan_merchant_di_AppComponent_getIoScheduler(applicationComponentParam);
    this.mainThreadSchedulerProvider = new com_talvovan_merchant_di_AppComponent_getMainThreadScheduler(applicationComponentParam);
    // The presenter is created once and reused for this component.
    this.providePresenterProvider = DoubleCheck.provider(AddonFactory.create(addonsModuleParam, appDatabaseProvider, merchantApiProvider, errorHandlerProvider, ioSchedulerProvider, mainThreadSchedulerProvider));
  }

  /**
   * The first call builds the presenter through AddonFactory; later calls, for this or other
   * controllers, receive that same instance. Injection goes through AddonsInjector, which writes
   * the controller's presenter field.
   */
  private AddonsController injectAddonsController(AddonsController instance) {
    com.talvovan.merchant.screen.main.stoplist.addons.AddonsInjector.injectAddon(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Mutates the controller in place; repeating it reassigns the same presenter.
   */
  @Override
  public void inject(AddonsController addonController) {
    injectAddonsController(addonController);
  }

  /**
   * The AppComponent is used here only to set up the providers; it is not stored on the component
   * itself.
   */
  private DaggerAddonComponent(AddonsModule addonsModuleParam,
      AppComponent applicationComponentParam) {
    initialize(addonsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null immediately and return this; build may be called more than once, each time
   * producing an independent component with its own presenter cache.
   */
  public static final class Builder {
    private AddonsModule addonsModule;

    private AppComponent applicationComponent;

    private Builder() {
    }

    public AddonComponent build() {
      // A missing module is replaced by a default AddonsModule.
      if (addonsModule == null) {
        this.addonsModule = new AddonsModule();
      }
      // Throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DaggerAddonComponent(addonsModule, applicationComponent);
    }

    public Builder addonsModule(AddonsModule addonsModule) {
      this.addonsModule = Preconditions.checkNotNull(addonsModule);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * All five nested classes follow one shape: keep the AppComponent, call one getter on every
   * get() without caching, and throw NullPointerException on a null result.
   */
  private static class com_talvovan_merchant_di_AppComponent_getAppDatabase implements Provider<MerchantRepository> {
    private final AppComponent applicationComponent;

    com_talvovan_merchant_di_AppComponent_getAppDatabase(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MerchantRepository get() {
      return Preconditions.checkNotNull(applicationComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_talvovan_merchant_di_AppComponent_getLocalDataSource implements Provider<com.talvovan.merchant.data.store.MerchantRepository> {
    private final AppComponent applicationComponent;

    com_talvovan_merchant_di_AppComponent_getLocalDataSource(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public com.talvovan.merchant.data.store.MerchantRepository get() {
      return Preconditions.checkNotNull(applicationComponent.getLocalDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_talvovan_merchant_di_AppComponent_getErrorHandler implements Provider<ErrorHandler> {
    private final AppComponent applicationComponent;

    com_talvovan_merchant_di_AppComponent_getErrorHandler(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(applicationComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_talvovan_merchant_di_AppComponent_getIoScheduler implements Provider<Scheduler> {
    private final AppComponent applicationComponent;

    com_talvovan_merchant_di_AppComponent_getIoScheduler(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_talvovan_merchant_di_AppComponent_getMainThreadScheduler implements Provider<Scheduler> {
    private final AppComponent applicationComponent;

    com_talvovan_merchant_di_AppComponent_getMainThreadScheduler(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.getMainThreadScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
