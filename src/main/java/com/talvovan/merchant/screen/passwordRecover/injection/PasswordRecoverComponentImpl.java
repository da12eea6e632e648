/*
 * Wires a PasswordRecoverController to its PasswordRecoverPresenterContract from values held by an
 * AppComponent. build() constructs the component, and its initialize step links five adapter
 * providers over AppComponent into a PasswordRecoverPresenterFactory wrapped in DoubleCheck.
 * AppComponent is not queried until the first inject call. That call fetches the repository, error
 * handler, DeviceHelper and both schedulers, asks the module for a presenter, caches it and stores
 * it in the controller through PasswordRecoverInjector. Every later inject on the same component
 * receives that same cached presenter.
 */
package com.talvovan.merchant.screen.passwordRecover.injection;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverController;
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverInjector;
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverPresenterContract;
import com.talvovan.merchant.util.DeviceHelper;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PasswordRecoverController with its PasswordRecoverPresenterContract, built from an
 * AppComponent and a PasswordRecoverModule. Unlike the builder of the radio dialog component, this
 * builder needs only appComponent.
 */
public final class PasswordRecoverComponentImpl implements PasswordRecoverComponent {
    private Provider<MerchantRepository> dataRepositoryProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<DeviceHelper> deviceHelperProvider;

    private Provider<Scheduler> mainThreadSchedulerProvider;

    private Provider<Scheduler> ioSchedulerProvider;

    /**
     * After the first get() this yields one shared presenter for the life of the component.
     */
    private Provider<PasswordRecoverPresenterContract> presenterProvider;

    private PasswordRecoverComponentImpl(PasswordRecoverModule passwordRecoverModuleParam,
            AppComponent appComponentParam) {
        initialize(passwordRecoverModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final PasswordRecoverModule passwordRecoverModuleParam,
            final AppComponent appComponentParam) {
        // Each adapter keeps only the AppComponent reference and calls it again on every get(); no
        // value is fetched while initializing.
        this.dataRepositoryProvider = new RepositoryFactory(appComponentParam);
        this.errorHandlerProvider = new ErrorHandlerFactory(appComponentParam);
        // The field named deviceHelperProvider yields the DeviceHelper that getDeviceHelper()
        // returns.
        this.deviceHelperProvider = new DeviceHelperFactory(appComponentParam);
        // The main-thread scheduler goes before the io
        // scheduler. Both are Scheduler, so a swap here or in the factory would compile unnoticed.
        this.mainThreadSchedulerProvider = new MainThreadSchedulerFactory(appComponentParam);
        this.ioSchedulerProvider = new IoSchedulerFactory(appComponentParam);
        // The DoubleCheck wrapper caches the factory's first result, so the module's
        // providePresenter runs at most once per component, even when inject is called
        // concurrently.
        this.presenterProvider = DoubleCheck.provider(PasswordRecoverPresenterFactory.create(passwordRecoverModuleParam, dataRepositoryProvider, errorHandlerProvider, deviceHelperProvider, mainThreadSchedulerProvider, ioSchedulerProvider));
    }

    @Override
    public void inject(PasswordRecoverController controller) {
        // The return value of injectMembers is ignored; the controller is changed in place.
        injectMembers(controller);
    }

    private PasswordRecoverController injectMembers(PasswordRecoverController instance) {
        // The first call resolves all five AppComponent values, so a null from any of them throws
        // NullPointerException here rather than in build().
        PasswordRecoverInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PasswordRecoverModule passwordRecoverModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder passwordRecoverModule(PasswordRecoverModule passwordRecoverModule) {
            // Passing null fails at once with NullPointerException rather than falling back to the
            // default module that build() would create.
            Preconditions.checkNotNull(passwordRecoverModule);
            this.passwordRecoverModule = passwordRecoverModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public PasswordRecoverComponent build() {
            // The module is optional: when passwordRecoverModule was never called, a default
            // PasswordRecoverModule is created. A missing appComponent still makes
            // checkBuilderRequirement throw IllegalStateException.
            if (passwordRecoverModule == null) {
                this.passwordRecoverModule = new PasswordRecoverModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PasswordRecoverComponentImpl(passwordRecoverModule, appComponent);
        }
    }

    private static class RepositoryFactory implements Provider<MerchantRepository> {
        private final AppComponent appComponent;

        RepositoryFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            // getAppDatabase() backs the MerchantRepository binding, so its return value is what
            // the presenter receives as its repository.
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
            // Looked up again on every get(). A null result throws NullPointerException with the
            // message below instead of being passed to the module.
            ErrorHandler errorHandler = appComponent.getErrorHandler();
            Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
            return errorHandler;
        }
    }

    private static class DeviceHelperFactory implements Provider<DeviceHelper> {
        private final AppComponent appComponent;

        DeviceHelperFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * getDeviceHelper() is called on every get(); the message states the rule that this
         * component method must not return null.
         */
        @Override
        public DeviceHelper get() {
            DeviceHelper deviceHelper = appComponent.getDeviceHelper();
            Preconditions.checkNotNull(deviceHelper, "Cannot return null from a non-@Nullable component method");
            return deviceHelper;
        }
    }

    private static class MainThreadSchedulerFactory implements Provider<Scheduler> {
        private final AppComponent appComponent;

        MainThreadSchedulerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            // The null check is split over a local variable, which has the same effect as checking
            // the call inline as the radio dialog adapters do.
            Scheduler mainThreadScheduler = appComponent.getMainThreadScheduler();
            Preconditions.checkNotNull(mainThreadScheduler, "Cannot return null from a non-@Nullable component method");
            return mainThreadScheduler;
        }
    }

    private static class IoSchedulerFactory implements Provider<Scheduler> {
        private final AppComponent appComponent;

        IoSchedulerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            // As with the main-thread adapter, a null from getIoScheduler() stops presenter
            // creation with NullPointerException.
            Scheduler ioScheduler = appComponent.getIoScheduler();
            Preconditions.checkNotNull(ioScheduler, "Cannot return null from a non-@Nullable component method");
            return ioScheduler;
        }
    }
}
