/*
 * Builds the shift status dialog's object graph from an AppComponent and hands the resulting
 * presenter to the dialog controller. The builder collects an optional presenter factory and a
 * required AppComponent, build() constructs the component, and the constructor's initialize step
 * wires five providers that each read one value from the AppComponent. Those providers feed
 * ShiftStatusProvidePresenterFactory, wrapped in DoubleCheck so the presenter is created on the
 * first inject and then reused for every later inject on the same component instance. inject()
 * writes that presenter into the controller through ShiftStatusDialogMembersInjector.
 */
package com.talvovan.merchant.screen.shiftStatusDialog.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.shiftStatusDialog.ShiftStatusDialogController;
import com.talvovan.merchant.screen.shiftStatusDialog.ShiftStatusDialogMembersInjector;
import com.talvovan.merchant.screen.shiftStatusDialog.ShiftStatusPresenterApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class DaggerShiftStatusDialogComponent implements ShiftStatusComponent {
  /**
   * Private so instances come only from the builder, which has already checked that the
   * AppComponent is set.
   */
  private DaggerShiftStatusDialogComponent(ShiftStatusPresenterFactory shiftStatusPresenterFactoryParam,
      AppComponent appComponentParam) {

    initialize(shiftStatusPresenterFactoryParam, appComponentParam);

  }

  public static ShiftStatusDialogComponentBuilder builder() {
    return new ShiftStatusDialogComponentBuilder();
  }

  private Provider<MerchantRepository> dataRepositoryProvider;

  /**
   * Fully qualified because this store.MerchantRepository is a different type from the imported
   * data.MerchantRepository; it is filled from getLocalDataSource(), while dataRepositoryProvider
   * reads getAppDatabase().
   */
  private Provider<com.talvovan.merchant.data.store.MerchantRepository> dataSourceProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Both navigator fields share type Scheduler, so only their position in the create call tells them
   * apart.
   */
  private Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * Filled from getIoScheduler(); passed to create() last, right after the main thread provider.
   */
  private Provider<Scheduler> ioSchedulerProvider;

  /**
   * Holds the DoubleCheck wrapper, so all injects through this component share one presenter; a
   * new component instance builds its own.
   */
  private Provider<ShiftStatusPresenterApi> presenterProvider;

  private void initialize(final ShiftStatusPresenterFactory shiftStatusPresenterFactoryParam,
      final AppComponent appComponentParam) {
    this.dataRepositoryProvider = new DataRepositoryProvider(appComponentParam);
    this.dataSourceProvider = new DataSourceProvider(appComponentParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponentParam);
    this.ioSchedulerProvider = new IoSchedulerProvider(appComponentParam);
    // Must run after the five assignments above, since create() captures the current field values;
    // placed earlier, it would capture nulls and fail on the first get().
    this.presenterProvider = DoubleCheck.provider(ShiftStatusProvidePresenterFactory.create(shiftStatusPresenterFactoryParam, dataRepositoryProvider, dataSourceProvider, errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider));
  }

  private ShiftStatusDialogController injectShiftStatusDialogController(
      ShiftStatusDialogController instance) {
    // presenterProvider.get() builds the presenter on the first call, pulling each AppComponent
    // value once, and returns the cached instance afterwards.
    ShiftStatusDialogMembersInjector.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ShiftStatusDialogController controller) {
    injectShiftStatusDialogController(controller);
  }

  public static final class ShiftStatusDialogComponentBuilder {
    private ShiftStatusPresenterFactory shiftStatusPresenterFactory;

    private AppComponent appComponent;

    private ShiftStatusDialogComponentBuilder() {
    }

    public ShiftStatusDialogComponentBuilder setShiftStatusPresenterFactory(
        ShiftStatusPresenterFactory shiftStatusPresenterFactory) {
      // checkNotNull throws NullPointerException on a null factory instead of leaving the
      // default-factory path of build() to take over.
      this.shiftStatusPresenterFactory = Preconditions.checkNotNull(shiftStatusPresenterFactory);
      return this;
    }

    public ShiftStatusDialogComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ShiftStatusComponent build() {
      // A factory left unset is replaced with a fresh ShiftStatusPresenterFactory, so setting one
      // is optional; the AppComponent is not, and build() throws IllegalStateException when it was
      // never set.
      if (shiftStatusPresenterFactory == null) {
        this.shiftStatusPresenterFactory = new ShiftStatusPresenterFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShiftStatusDialogComponent(shiftStatusPresenterFactory, appComponent);
    }
  }

  /**
   * Reads getAppDatabase() afresh on every get(); the four sibling providers below follow the same
   * pattern with their own getter, and a null result throws NullPointerException.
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
      // This supplies getMainThreadScheduler(), while IoSchedulerProvider supplies
      // getIoScheduler().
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
}
