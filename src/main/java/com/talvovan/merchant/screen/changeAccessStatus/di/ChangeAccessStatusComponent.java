/*
 * Assembles the change-access-status presenter and injects it into an AccessStatusDialog. The
 * builder takes an optional ChangeAccessStatusPresenterFactory, falling back to a default one, and
 * a required AppComponent. initialize adapts four AppComponent getters into Provider objects,
 * passes them with the factory to ChangeAccessStatusPresenterProvider, and wraps that in
 * DoubleCheck so the presenter is made once per component. inject then writes that presenter into
 * the dialog through AccessStatusDialogInjector.
 */
package com.talvovan.merchant.screen.changeAccessStatus.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusDialog;
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusPresenter;
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusDialogInjector;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangeAccessStatusComponent implements ChangeAccessStatusInjector {
    /**
     * These four providers call AppComponent on every get and null-check the result; here they are
     * read only when the presenter is first built, since DoubleCheck runs the presenter provider
     * just once.
     */
    private Provider<MerchantRepository> dataProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<Scheduler> ioSchedulerProvider;
    private Provider<Scheduler> mainThreadSchedulerProvider;
    private Provider<AccessStatusPresenter> presenterProvider;

    /**
     * Private; instances come only from ComponentBuilder.build, which has already ensured both
     * arguments are non-null.
     */
    private ChangeAccessStatusComponent(ChangeAccessStatusPresenterFactory module,
            AppComponent appComponent) {
        initialize(module, appComponent);
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    private void initialize(final ChangeAccessStatusPresenterFactory module, final AppComponent appComponent) {
        // presenterProvider must be built after these four, since create captures their current
        // field values; built earlier, it would hold nulls.
        dataProvider = new DataProvider(appComponent);
        errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        ioSchedulerProvider = new IoSchedulerProvider(appComponent);
        mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
        // Arguments bind by position: the main-thread scheduler fills the factory's fourth slot and
        // the io scheduler the fifth.
        presenterProvider = DoubleCheck.provider(ChangeAccessStatusPresenterProvider
                .create(module,
                        dataProvider,
                        errorHandlerProvider,
                        mainThreadSchedulerProvider,
                        ioSchedulerProvider)
        );
    }

    @Override
    public void inject(AccessStatusDialog instance) {
        injectView(instance);
    }

    private AccessStatusDialog injectView(AccessStatusDialog instance) {
        // The first call builds the presenter through the whole provider chain; later calls on
        // this component hand every dialog the same instance.
        AccessStatusDialogInjector.setPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    public static final class ComponentBuilder {
        private ChangeAccessStatusPresenterFactory module;
        private AppComponent appComponent;

        private ComponentBuilder() {
        }

        /**
         * Rejects a null module with NullPointerException; to use the default factory, skip this
         * call instead.
         */
        public ComponentBuilder setModule(ChangeAccessStatusPresenterFactory module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public ComponentBuilder setAppComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public ChangeAccessStatusInjector build() {
            // A missing module is replaced with a fresh default factory, so setModule is optional;
            // appComponent has no fallback and a missing one throws IllegalStateException.
            if (module == null) {
                this.module = new ChangeAccessStatusPresenterFactory();
            }

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ChangeAccessStatusComponent(module, appComponent);
        }
    }

    /**
     * Each nested provider holds the AppComponent and forwards one getter, failing fast on null.
     */
    private static class DataProvider implements Provider<MerchantRepository> {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            // Comes from getAppDatabase; a null result throws NullPointerException with the
            // message below instead of reaching the presenter.
            MerchantRepository provided = appComponent.getAppDatabase();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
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
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Supplies the io scheduler from AppComponent.
     */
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
            // Feeds serviceProvider in ChangeAccessStatusPresenterProvider, not
            // repositoryProvider.
            Scheduler provided = appComponent.getMainThreadScheduler();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }
}
