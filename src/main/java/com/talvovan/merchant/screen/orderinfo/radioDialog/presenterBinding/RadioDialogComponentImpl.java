/*
 * Wires a RadioDialogController to its RadioDialogPresenter using values taken from an
 * AppComponent and a PresenterFactory. The Builder collects both inputs, and build() passes them
 * to initialize. initialize links four adapter providers over AppComponent into a
 * RadioDialogPresenterFactory wrapped in DoubleCheck. Nothing is read from AppComponent at build
 * time. The first inject call pulls the repository, error handler and both schedulers, asks the
 * PresenterFactory for a presenter, caches it and writes it into the controller through
 * RadioDialogInjector. Later inject calls on the same component reuse that cached presenter.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog.presenterBinding;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogController;
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogInjector;
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogPresenter;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RadioDialogComponentImpl implements RadioDialogComponent {
    private Provider<MerchantRepository> dataRepositoryProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<Scheduler> mainThreadSchedulerProvider;

    private Provider<Scheduler> ioSchedulerProvider;

    /**
     * Caching provider: after its first get() it returns the same presenter for the lifetime of
     * this component, so every controller injected by it shares one instance.
     */
    private Provider<RadioDialogPresenter> presenterProvider;

    private RadioDialogComponentImpl(PresenterFactory radioDialogModuleParam,
            AppComponent appComponentParam) {
        initialize(radioDialogModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final PresenterFactory radioDialogModuleParam,
            final AppComponent appComponentParam) {
        // These adapters only keep the AppComponent reference and call it again on each get(). A
        // null return fails with NullPointerException, and no value is fetched at this point.
        this.dataRepositoryProvider = new RepositoryFactory(appComponentParam);
        this.errorHandlerProvider = new ErrorHandlerFactory(appComponentParam);
        // mainThreadScheduler comes from getMainThreadScheduler() (ui) and ioScheduler from
        // getIoScheduler() (io). Both are Scheduler, so swapping them still compiles but changes
        // which scheduler the presenter receives in each slot.
        this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponentParam);
        this.ioSchedulerProvider = new IoSchedulerProvider(appComponentParam);
        // DoubleCheck wraps the factory so that createPresenter on the PresenterFactory runs at
        // most once per component, even when inject is called from several threads.
        this.presenterProvider = DoubleCheck.provider(RadioDialogPresenterFactory.create(radioDialogModuleParam, dataRepositoryProvider, errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider));
    }

    @Override
    public void inject(RadioDialogController controller) {
        // The controller returned by injectMembers is discarded; injection works purely by
        // changing the passed instance in place.
        injectMembers(controller);
    }

    private RadioDialogController injectMembers(RadioDialogController instance) {
        // The first call here triggers every AppComponent lookup, so a null from AppComponent
        // surfaces as an exception at inject time, not in build().
        RadioDialogInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PresenterFactory radioDialogModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder radioDialogModule(PresenterFactory radioDialogModule) {
            // A null argument throws NullPointerException at once, so the builder never holds an
            // explicitly passed null.
            Preconditions.checkNotNull(radioDialogModule);
            this.radioDialogModule = radioDialogModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public RadioDialogComponent build() {
            // Both inputs are mandatory: if either setter was never called,
            // checkBuilderRequirement throws IllegalStateException and no component is created.
            Preconditions.checkBuilderRequirement(radioDialogModule, PresenterFactory.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new RadioDialogComponentImpl(radioDialogModule, appComponent);
        }
    }

    private static class RepositoryFactory implements Provider<MerchantRepository> {
        private final AppComponent appComponent;

        RepositoryFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            // The MerchantRepository binding is satisfied by getAppDatabase(), so whatever that
            // method returns is what the presenter receives as its repository.
            MerchantRepository dataRepository = appComponent.getAppDatabase();
            Preconditions.checkNotNull(dataRepository, "Cannot return null from a non-@Nullable component method");
            return dataRepository;
        }
    }

    private static class ErrorHandlerFactory implements Provider<ErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorHandler get() {
            ErrorHandler errorHandler = appComponent.getErrorHandler();
            Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
            return errorHandler;
        }
    }

    private static class MainThreadSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        MainThreadSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            // Same null rule as the other adapters, written as one expression because checkNotNull
            // returns the value it checked.
            return Preconditions.checkNotNull(appComponent.getMainThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
}
