/*
 * Wires an OrderListController to its dependencies: the builder checks that an AppComponent was
 * given, and the constructor keeps it and runs initialize. initialize wraps seven AppComponent
 * getters as providers and feeds them to OrderListFactory behind DoubleCheck. inject then sets the
 * controller's presenter from that memoized provider and its permission requester straight from
 * the AppComponent. Each nested class adapts one AppComponent getter to the Provider interface,
 * calling it on every get() and rejecting a null result. No AppComponent getter runs during build,
 * only when the presenter is first requested, so a failing getter surfaces during inject rather
 * than build.
 */
package com.talvovan.merchant.screen.main.orderlist.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.main.orderlist.OrderListController;
import com.talvovan.merchant.screen.main.orderlist.OrderListInjector;
import com.talvovan.merchant.screen.main.orderlist.OrderListPresenterContract;
import com.talvovan.merchant.util.NotificationHandler;
import com.talvovan.merchant.util.VolumeManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * Each provider field is assigned once in initialize; the first seven forward to AppComponent
   * getters and the last one memoizes the presenter.
   */
  private Provider<MerchantRepository> appDatabaseProvider;

  /**
   * A different MerchantRepository type from the one above, sourced from getLocalDataSource.
   */
  private Provider<com.talvovan.merchant.data.store.MerchantRepository> merchantApiProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<NotificationHandler> notificationHandlerProvider;

  private Provider<VolumeManager> volumeUtilProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<Scheduler> mainThreadSchedulerProvider;

  private Provider<OrderListPresenterContract> provideOrderListProvider;

  private final AppComponent applicationComponent;

  /**
   * The AppComponent is kept because every inject call reads getPermissionRequester from it, not only
   * the build.
   */
  private DaggerOrderListComponent(OrderListModule orderListModuleParam, AppComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(orderListModuleParam, applicationComponentParam);
  }

  /**
   * Call applicationComponent(...) before build(); orderListModule(...) is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OrderListModule orderListModuleParam,
      final AppComponent applicationComponentParam) {
    // These wrappers only capture the AppComponent; none of its getters is called at this point.
    this.appDatabaseProvider = new com_talvovan_merchant_di_AppComponent_getAppDatabase(applicationComponentParam);
    this.merchantApiProvider = new com_talvovan_merchant_di_AppComponent_getLocalDataSource(applicationComponentParam);
    this.errorHandlerProvider = new com_talvovan_merchant_di_AppComponent_getErrorHandler(applicationComponentParam);
    this.notificationHandlerProvider = new com_talvovan_merchant_di_AppComponent_getNotificationHandler(applicationComponentParam);
    // The field, the wrapper class and the getter carry three different names here, so search by
    // the type VolumeManager when tracing this dependency.
    this.volumeUtilProvider = new com_talvovan_merchant_di_AppComponent_getPermissionChecker(applicationComponentParam);
    this.ioSchedulerProvider = new com_talvovan_merchant_di_AppComponent_getIoScheduler(applicationComponentParam);
    this.mainThreadSchedulerProvider = new com_talvovan_merchant_di_AppComponent_getMainThreadScheduler(applicationComponentParam);
    // The presenter is created once and reused for this component.
    this.provideOrderListProvider = DoubleCheck.provider(OrderListFactory.create(orderListModuleParam, appDatabaseProvider, merchantApiProvider, errorHandlerProvider, notificationHandlerProvider, volumeUtilProvider, ioSchedulerProvider, mainThreadSchedulerProvider));
  }

  private OrderListController injectOrderListController(OrderListController instance) {
    // The first call makes OrderListFactory pull all seven dependencies and build the presenter;
    // later calls, even for other controllers, get that same instance.
    OrderListInjector.injectPresenter(instance, provideOrderListProvider.get());
    // Read from AppComponent on every inject, not cached; a null result throws
    // NullPointerException carrying the message shown.
    OrderListInjector.injectPermissionRequester(instance, Preconditions.checkNotNull(applicationComponent.getPermissionRequester(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mutates the given controller in place; injecting the same controller twice overwrites both
   * fields with the same presenter and a freshly fetched permission requester.
   */
  @Override
  public void inject(OrderListController orderListController) {
    injectOrderListController(orderListController);
  }

  /**
   * Collects the two inputs for the component; each setter rejects null at once with
   * NullPointerException and returns this for chaining.
   */
  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent applicationComponent;

    private Builder() {
    }

    public OrderListComponent build() {
      // Without an explicit module a default OrderListModule is created, so orderListModule(...)
      // can be skipped.
      if (orderListModule == null) {
        this.orderListModule = new OrderListModule();
      }
      // AppComponent has no default: if applicationComponent(...) was never called, this throws
      // IllegalStateException naming AppComponent.
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      // Each build call yields a separate component with its own DoubleCheck, so two builds keep
      // two separate presenter caches.
      return new DaggerOrderListComponent(orderListModule, applicationComponent);
    }

    public Builder orderListModule(OrderListModule orderListModule) {
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Every nested class below follows this shape: it stores the AppComponent, calls one getter on
   * every get() without caching, and throws NullPointerException if that getter returns null.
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

  private static class com_talvovan_merchant_di_AppComponent_getNotificationHandler implements Provider<NotificationHandler> {
    private final AppComponent applicationComponent;

    com_talvovan_merchant_di_AppComponent_getNotificationHandler(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationHandler get() {
      return Preconditions.checkNotNull(applicationComponent.getNotificationHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the VolumeManager dependency by calling getVolumeManager.
   */
  private static class com_talvovan_merchant_di_AppComponent_getPermissionChecker implements Provider<VolumeManager> {
    private final AppComponent applicationComponent;

    com_talvovan_merchant_di_AppComponent_getPermissionChecker(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VolumeManager get() {
      return Preconditions.checkNotNull(applicationComponent.getVolumeManager(), "Cannot return null from a non-@Nullable component method");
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
