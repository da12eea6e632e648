package com.talvovan.merchant.screen.passwordRecover.injection;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverController;
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverInjector;
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverPresenter2;
import com.talvovan.merchant.util.DeviceHelper;

import l.a.n_2;

/**
 * Supplies a PasswordRecoverController with its PasswordRecoverPresenter2, built from an
 * AppComponent and a PasswordRecoverModule. Unlike the builder of the radio dialog component, this
 * builder needs only appComponent.
 */
public final class PasswordRecoverComponentImpl implements PasswordRecoverComponent {
    private m.a.a<MerchantRepository> dataRepositoryProvider;

    private m.a.a<ErrorHandler> errorHandlerProvider;

    private m.a.a<DeviceHelper> resourceManagerProvider;

    private m.a.a<n_2> primaryConfigProvider;

    private m.a.a<n_2> secondaryConfigProvider;

    private m.a.a<PasswordRecoverPresenter2> presenterProvider;

    /**
     * Private, so instances come only from Builder.build(). By that point build() has already
     * replaced a missing module with a default one.
     */
    private PasswordRecoverComponentImpl(PasswordRecoverModule passwordRecoverModuleParam,
            AppComponent appComponentParam) {
        initialize(passwordRecoverModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All five AppComponent-backed providers must be assigned before presenterProvider, because
     * create() captures the current field values. Reordering would pass null providers into the
     * factory.
     */
    private void initialize(final PasswordRecoverModule passwordRecoverModuleParam,
            final AppComponent appComponentParam) {
        this.dataRepositoryProvider = new RepositoryFactory(appComponentParam);
        this.errorHandlerProvider = new ErrorHandlerFactory(appComponentParam);
        // The field named resourceManagerProvider yields the DeviceHelper that getFileHelper()
        // returns.
        this.resourceManagerProvider = new ResourceManagerFactory(appComponentParam);
        // primaryConfig is the computation scheduler and secondaryConfig the main-thread
        // scheduler. Both are n_2, so a swap here or in the factory would compile unnoticed.
        this.primaryConfigProvider = new PrimaryConfigFactory(appComponentParam);
        this.secondaryConfigProvider = new SecondaryConfigFactory(appComponentParam);
        this.presenterProvider = i.a.a.a(PasswordRecoverPresenterFactory.create(passwordRecoverModuleParam, dataRepositoryProvider, errorHandlerProvider, resourceManagerProvider, primaryConfigProvider, secondaryConfigProvider));
    }

    @Override
    public void inject(PasswordRecoverController controller) {
        // Each call assigns the controller's presenter from presenterProvider.get(), overwriting
        // any earlier one.
        injectMembers(controller);
    }

    private PasswordRecoverController injectMembers(PasswordRecoverController instance) {
        PasswordRecoverInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * passwordRecoverModule is optional, while appComponent has no default and must be set before
     * build().
     */
    public static final class Builder {
        private PasswordRecoverModule passwordRecoverModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder passwordRecoverModule(PasswordRecoverModule passwordRecoverModule) {
            i.a.b.b(passwordRecoverModule);
            this.passwordRecoverModule = passwordRecoverModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            i.a.b.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public PasswordRecoverComponent build() {
            // When no module was set, a fresh PasswordRecoverModule is used, so callers may skip
            // passwordRecoverModule().
            if (passwordRecoverModule == null) {
                this.passwordRecoverModule = new PasswordRecoverModule();
            }
            i.a.b.a(appComponent, AppComponent.class);
            return new PasswordRecoverComponentImpl(passwordRecoverModule, appComponent);
        }
    }

    private static class RepositoryFactory implements m.a.a<MerchantRepository> {
        private final AppComponent appComponent;

        RepositoryFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            MerchantRepository dataRepository = appComponent.getAppDatabase();
            i.a.b.c(dataRepository, "Cannot return null from a non-@Nullable component method");
            return dataRepository;
        }
    }

    private static class ErrorHandlerFactory implements m.a.a<ErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorHandler get() {
            ErrorHandler errorHandler = appComponent.getErrorHandler();
            i.a.b.c(errorHandler, "Cannot return null from a non-@Nullable component method");
            return errorHandler;
        }
    }

    private static class ResourceManagerFactory implements m.a.a<DeviceHelper> {
        private final AppComponent appComponent;

        ResourceManagerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * getFileHelper() is called on every get(); the message states the rule that this
         * component method must not return null.
         */
        @Override
        public DeviceHelper get() {
            DeviceHelper resourceManager = appComponent.getFileHelper();
            i.a.b.c(resourceManager, "Cannot return null from a non-@Nullable component method");
            return resourceManager;
        }
    }

    private static class PrimaryConfigFactory implements m.a.a<n_2> {
        private final AppComponent appComponent;

        PrimaryConfigFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n_2 get() {
            n_2 primaryConfig = appComponent.getComputationScheduler();
            i.a.b.c(primaryConfig, "Cannot return null from a non-@Nullable component method");
            return primaryConfig;
        }
    }

    private static class SecondaryConfigFactory implements m.a.a<n_2> {
        private final AppComponent appComponent;

        SecondaryConfigFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n_2 get() {
            n_2 secondaryConfig = appComponent.getMainThreadScheduler();
            i.a.b.c(secondaryConfig, "Cannot return null from a non-@Nullable component method");
            return secondaryConfig;
        }
    }
}
