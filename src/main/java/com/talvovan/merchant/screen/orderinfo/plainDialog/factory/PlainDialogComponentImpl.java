/*
 * Builds the dependency graph that gives a plain dialog controller its presenter. The builder
 * needs both a PlainDialogPresenterFactory and an AppComponent. The private constructor wires four
 * lookups over the AppComponent into a PlainDialogPresenterProvider wrapped by DoubleCheck.
 * inject() then takes the presenter from it and stores it in the controller's field through
 * PlainDialogInjector.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog.factory;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.orderinfo.plainDialog.PlainDialogController;
import com.talvovan.merchant.screen.orderinfo.plainDialog.PlainDialogInjector;
import com.talvovan.merchant.screen.orderinfo.plainDialog.PlainDialogPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Per-dialog component. It is wired like OrderInfoComponentImpl except for the scheduler order
 * and the required module.
 */
public final class PlainDialogComponentImpl implements PlainDialogPresenterInjector{
    private Provider<Scheduler> mainThreadSchedulerProvider;

    private Provider<Scheduler> ioSchedulerProvider;

    private Provider<MerchantRepository> dataSourceProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<PlainDialogPresenter> presenterProvider;

    /**
     * Only build() reaches this constructor, after it has confirmed that both the module and the
     * AppComponent were set.
     */
    private PlainDialogComponentImpl(
            PlainDialogPresenterFactory builder, AppComponent appComponent) {

        initialize(builder, appComponent);
    }

    public static PlainDialogComponentBuilder builder() {
        return new PlainDialogComponentBuilder();
    }

    private void initialize(final PlainDialogPresenterFactory builder, AppComponent appComponent) {
        // The lookups only keep the AppComponent reference, so nothing is read from it until
        // inject() first asks for the presenter.
        this.dataSourceProvider = new DataSourceProvider(appComponent);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        // Unlike OrderInfoComponentImpl, createPresenter receives the schedulers in this order
        // (ui, io).
        this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
        this.ioSchedulerProvider = new IoSchedulerProvider(appComponent);
        // These arguments must follow create's order (main thread, then io). Both are
        // Provider<Scheduler>, so swapping them still compiles but hands the presenter the wrong
        // scheduler for each role. DoubleCheck makes the first get() build the presenter and every
        // later get() return it.
        this.presenterProvider = DoubleCheck.provider(PlainDialogPresenterProvider.create(builder, dataSourceProvider, errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider));
    }

    @Override
    public void inject(PlainDialogController target) {
        injectPlainDialog(target);
    }



    /**
     * Only the first call builds the presenter. The returned controller is the same object that
     * was passed in.
     */
    private PlainDialogController injectPlainDialog(PlainDialogController instance) {
        PlainDialogInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Like the three lookup classes below it, this calls its AppComponent method on every get()
     * without caching. A null result turns into a NullPointerException carrying the message
     * instead of reaching createPresenter.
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
     * Both setModule and setAppComponent must be called before build(), in either order. Each
     * setter rejects null immediately and returns this for chaining.
     */
    public static final class PlainDialogComponentBuilder {


        private PlainDialogPresenterFactory module;
        private AppComponent appComponent;

        private PlainDialogComponentBuilder() {
        }

        public PlainDialogComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PlainDialogPresenterInjector build() {
            // No default factory is supplied here, so a builder without setModule throws
            // IllegalStateException instead of building.
            Preconditions.checkBuilderRequirement(module, PlainDialogPresenterFactory.class);
            // This throws IllegalStateException when setAppComponent was never called. A null
            // value cannot get this far, because the setter already rejected it.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PlainDialogComponentImpl(this.module, this.appComponent);
        }

        public PlainDialogComponentBuilder setModule(PlainDialogPresenterFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
