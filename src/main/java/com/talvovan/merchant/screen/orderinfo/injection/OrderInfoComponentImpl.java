/*
 * Builds the dependency graph that hands an order-info controller its presenter. The builder
 * collects an AppComponent and an optional presenter factory. The private constructor then wires
 * four lookups over that AppComponent (repository, error handler, io and main-thread schedulers)
 * into a presenter provider wrapped by DoubleCheck. After build(), attachView is the only entry
 * point: it takes the presenter from that provider and passes it with the controller to
 * OrderInfoInjector.
 */
package com.talvovan.merchant.screen.orderinfo.injection;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.orderinfo.OrderInfoController;
import com.talvovan.merchant.screen.orderinfo.OrderInfoInjector;
import com.talvovan.merchant.screen.orderinfo.OrderInfoPresenterContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class OrderInfoComponentImpl implements OrderInfoViewAttacher{
  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<Scheduler> mainThreadSchedulerProvider;

  private Provider<MerchantRepository> dataSourceProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<OrderInfoPresenterContract> presenterProvider;

  /**
   * Only build() reaches this constructor, and by then the AppComponent has been checked for null
   * and a module is always present.
   */
  private OrderInfoComponentImpl(
      OrderInfoPresenterFactory builder, AppComponent appComponent) {

    initialize(builder, appComponent);
  }

  public static OrderInfoComponentBuilder builder() {
    return new OrderInfoComponentBuilder();
  }

  private void initialize(final OrderInfoPresenterFactory builder, AppComponent appComponent) {
    // These lookups only keep the AppComponent reference, so nothing is read from it until the
    // presenter is first requested.
    this.dataSourceProvider = new DataSourceProvider(appComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    // createPresenter receives the schedulers in this order (io, ui).
    this.ioSchedulerProvider = new IoSchedulerProvider(appComponent);
    this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
    // DoubleCheck.provider memoizes the presenter: the first get() runs all four lookups and
    // createPresenter, and every later get() on this component returns that same instance.
    this.presenterProvider = DoubleCheck.provider(OrderInfoPresenterProvider.create(builder, dataSourceProvider, errorHandlerProvider, ioSchedulerProvider, mainThreadSchedulerProvider));
  }

  @Override
  public void attachView(OrderInfoController target) {
    injectOrderInfo(target);
  }



  /**
   * Only the first call pays for building the presenter; the returned controller is the same
   * object that was passed in.
   */
  private OrderInfoController injectOrderInfo(OrderInfoController instance) {
    OrderInfoInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * This and the three lookup classes below it re-read their AppComponent method on every get()
   * without caching. A null result becomes a NullPointerException carrying the message, so a null
   * never reaches createPresenter.
   */
  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    IoSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainThreadSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    MainThreadSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getMainThreadScheduler(), "Cannot return null from a non-@Nullable component method");    }
  }

  private static class DataSourceProvider implements Provider<MerchantRepository> {
    private final AppComponent appComponent;

    DataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MerchantRepository get() {
      return Preconditions.checkNotNull(appComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method");    }
  }

  private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");    }
  }





  /**
   * setAppComponent must be called before build(); setModule is optional. Both setters return
   * this, so calls can be chained.
   */
  public static final class OrderInfoComponentBuilder {


    private OrderInfoPresenterFactory module;
    private AppComponent appComponent;

    private OrderInfoComponentBuilder() {
    }

    public OrderInfoComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderInfoViewAttacher build() {
      // When no module was set, a factory from the no-argument constructor is used, so setting
      // only the AppComponent is enough to build.
      if (module == null) {
        this.module = new OrderInfoPresenterFactory();
      }
      // This throws IllegalStateException if setAppComponent was never called. The setter already
      // rejects null, so this check only catches a missing call.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderInfoComponentImpl(this.module, this.appComponent);
    }

    public OrderInfoComponentBuilder setModule(OrderInfoPresenterFactory module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
