package com.talvovan.merchant.screen.orderinfo.radioDialog.presenterBinding;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogController;
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogInjector;
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogPresenter;

import l.a.n_2;

/**
 * Supplies a RadioDialogController with its RadioDialogPresenter. The presenter is built from an
 * AppComponent and a PresenterFactory, and an instance can only be obtained through builder().
 */
public final class RadioDialogComponentImpl implements PresenterCallback {
    private m.a.a<MerchantRepository> dataRepositoryProvider;

    private m.a.a<ErrorHandler> errorHandlerProvider;

    private m.a.a<n_2> primaryConfigProvider;

    private m.a.a<n_2> secondaryConfigProvider;

    private m.a.a<RadioDialogPresenter> presenterProvider;

    /**
     * Private, so the only way to create a component is Builder.build().
     */
    private RadioDialogComponentImpl(PresenterFactory radioDialogModuleParam,
            AppComponent appComponentParam) {
        initialize(radioDialogModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The four AppComponent-backed providers must be assigned before presenterProvider, because
     * create() captures the current field values. Moving the last line up would hand it null
     * providers.
     */
    private void initialize(final PresenterFactory radioDialogModuleParam,
            final AppComponent appComponentParam) {
        this.dataRepositoryProvider = new RepositoryFactory(appComponentParam);
        this.errorHandlerProvider = new ErrorHandlerFactory(appComponentParam);
        // primaryConfig comes from getComputationScheduler() and secondaryConfig from
        // getMainThreadScheduler(). Both are n_2, so swapping them still compiles but changes
        // which scheduler the presenter receives in each slot.
        this.primaryConfigProvider = new PrimaryConfigFactory(appComponentParam);
        this.secondaryConfigProvider = new SecondaryConfigFactory(appComponentParam);
        this.presenterProvider = i.a.a.a(RadioDialogPresenterFactory.create(radioDialogModuleParam, dataRepositoryProvider, errorHandlerProvider, primaryConfigProvider, secondaryConfigProvider));
    }

    @Override
    public void present(RadioDialogController controller) {
        // Each call assigns the controller's presenter from presenterProvider.get(), overwriting
        // any earlier one.
        injectMembers(controller);
    }

    private RadioDialogController injectMembers(RadioDialogController instance) {
        RadioDialogInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * build() creates no default PresenterFactory, so radioDialogModule and appComponent must both
     * be set before build().
     */
    public static final class Builder {
        private PresenterFactory radioDialogModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder radioDialogModule(PresenterFactory radioDialogModule) {
            i.a.b.b(radioDialogModule);
            this.radioDialogModule = radioDialogModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            i.a.b.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public PresenterCallback build() {
            i.a.b.a(radioDialogModule, PresenterFactory.class);
            i.a.b.a(appComponent, AppComponent.class);
            return new RadioDialogComponentImpl(radioDialogModule, appComponent);
        }
    }

    private static class RepositoryFactory implements m.a.a<MerchantRepository> {
        private final AppComponent appComponent;

        RepositoryFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * getAppDatabase() is asked again on every get(); nothing is held here. The message states
         * the rule that this component method must not return null.
         */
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

        /**
         * Like the other providers in this class, this one reads AppComponent on each get() and
         * keeps nothing itself.
         */
        @Override
        public ErrorHandler get() {
            ErrorHandler errorHandler = appComponent.getErrorHandler();
            i.a.b.c(errorHandler, "Cannot return null from a non-@Nullable component method");
            return errorHandler;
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
