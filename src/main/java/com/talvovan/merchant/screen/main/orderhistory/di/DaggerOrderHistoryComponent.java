/*
 * Builds the object graph for the order-history screen from an OrderHistoryModule and an
 * AppComponent, then fills an OrderHistoryController's presenter. The Builder collects both inputs
 * and constructs the component, whose initialize step creates one Provider per dependency: most
 * forward to an AppComponent getter, while the adapter comes from the module through
 * ProvideAdapterFactory. Those providers feed OrderHistoryPresenterFactory, and the adapter and
 * presenter providers are wrapped in DoubleCheck so each component instance builds at most one of
 * each. inject is the component's only public instance method and hands the cached presenter to
 * the controller through OrderHistoryInjector.
 */
package com.talvovan.merchant.screen.main.orderhistory.di;

import android.content.Context;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryController;
import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryInjector;
import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryPresenterContract;
import com.talvovan.merchant.screen.main.orderhistory.mapping.OrderListBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class DaggerOrderHistoryComponent implements OrderHistoryComponent {
  /**
   * Re-reads AppComponent.getContext() on each get(); unlike the adapter and presenter providers
   * it caches nothing.
   */
  private Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so the module's adapter is created on the first get() and reused for
   * this component's lifetime.
   */
  private Provider<OrderListBuilder> adapterProvider;

  private Provider<MerchantRepository> dataManagerProvider;

  /**
   * Backed by getLocalDataSource() and typed as the store package's MerchantRepository, not the
   * imported one held by dataManagerProvider.
   */
  private Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<Scheduler> computationSchedulerProvider;

  private Provider<Scheduler> mainThreadSchedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  /**
   * Cached by DoubleCheck, so every inject call on one component instance hands out the same
   * presenter, even to different controllers.
   */
  private Provider<OrderHistoryPresenterContract> presenterProvider;

  /**
   * Only Builder.build() calls this, after it has supplied a default module and checked
   * appComponent.
   */
  private DaggerOrderHistoryComponent(
      OrderHistoryModule orderHistoryModuleParam,
      AppComponent appComponentParam) {
    initialize(orderHistoryModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetches nothing yet: each assignment only builds a Provider, and no AppComponent getter or
   * module method runs until inject first calls presenterProvider.get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final OrderHistoryModule orderHistoryModuleParam, final AppComponent appComponentParam) {
    this.dataManagerProvider = new DataManagerProvider(appComponentParam);
    this.dataSourceProvider = new DataSourceProvider(appComponentParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.contextProvider = new ContextProvider(appComponentParam);
    // Order matters here: each factory captures the provider fields' values at creation, so
    // contextProvider must be assigned before this line and all other fields before the presenter
    // factory; a field still null at that point would be captured as null and fail on the first
    // get().
    this.adapterProvider =
        DoubleCheck.provider(
            ProvideAdapterFactory.create(orderHistoryModuleParam, contextProvider));
    this.computationSchedulerProvider = new ComputationSchedulerProvider(appComponentParam);
    this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponentParam);
    this.ioSchedulerProvider = new IoSchedulerProvider(appComponentParam);
    // Arguments are matched by position. dataManagerProvider fills the factory's
    // dataSourceProvider slot and dataSourceProvider fills appProvider. The three Scheduler providers
    // share one type, so swapping them still compiles but wires the wrong scheduler.
    this.presenterProvider =
        DoubleCheck.provider(
            OrderHistoryPresenterFactory.create(
                orderHistoryModuleParam,
                dataManagerProvider,
                dataSourceProvider,
                errorHandlerProvider,
                adapterProvider,
                computationSchedulerProvider,
                mainThreadSchedulerProvider,
                ioSchedulerProvider));
  }

  /**
   * The first presenterProvider.get() runs the whole chain: the presenter factory pulls each
   * AppComponent-backed value plus the cached adapter, and later calls return that same presenter.
   * A null from any AppComponent getter surfaces here as a NullPointerException.
   */
  private OrderHistoryController injectFragment(OrderHistoryController fragment) {
    OrderHistoryInjector.injectPresenter(fragment, presenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(OrderHistoryController fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private OrderHistoryModule orderHistoryModule;

    private AppComponent appComponent;

    private Builder() { }

    /**
     * Only appComponent is mandatory: a missing module is replaced by a fresh OrderHistoryModule,
     * while a missing appComponent makes checkBuilderRequirement throw IllegalStateException.
     */
    public OrderHistoryComponent build() {
      if (orderHistoryModule == null) {
        this.orderHistoryModule = new OrderHistoryModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderHistoryComponent(orderHistoryModule, appComponent);
    }

    /**
     * Rejects null at once with NullPointerException instead of at build(); calling it again
     * replaces the earlier module.
     */
    public Builder module(OrderHistoryModule module) {
      this.orderHistoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of the seven nested providers holds the AppComponent and calls one getter per get(),
   * turning a null result into a NullPointerException with the message shown.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements Provider<MerchantRepository> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MerchantRepository get() {
      return Preconditions.checkNotNull(appComponent.getAppDatabase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSourceProvider implements Provider<com.talvovan.merchant.data.store.MerchantRepository> {
    private final AppComponent appComponent;

    DataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.talvovan.merchant.data.store.MerchantRepository get() {
      return Preconditions.checkNotNull(appComponent.getLocalDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.getErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not cached, so a scheduler is fetched from the AppComponent each time the presenter factory
   * runs, which under DoubleCheck is once per component.
   */
  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    IoSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getIoScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComputationSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    ComputationSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getComputationScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainThreadSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    MainThreadSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getMainThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
