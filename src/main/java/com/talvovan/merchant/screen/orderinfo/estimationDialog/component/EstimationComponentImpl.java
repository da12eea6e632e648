/*
 * Builds the estimation dialog's dependencies from an AppComponent and an
 * OrderEstimationPresenterFactory. initialize wraps four AppComponent getters in inner Provider
 * classes, hands them to EstimationPresenterFactory.create, and memoizes that provider. inject
 * then sets the resulting presenter on the dialog through EstimationDialogInjector. Nothing is
 * fetched from the AppComponent until the first inject call triggers the memoized provider.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog.component;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.orderinfo.estimationDialog.EstimationDialogInjector;
import com.talvovan.merchant.screen.orderinfo.estimationDialog.OrderEstimationDialog;
import com.talvovan.merchant.screen.orderinfo.estimationDialog.OrderEstimationPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Gives each OrderEstimationDialog passed to inject() an OrderEstimationPresenter. Unlike the
 * stop-list components, module and appComponent are both required.
 */
public final class EstimationComponentImpl implements EstimationComponent {
    /**
     * Fed by getAppDatabase(). Unlike the dish-category component, no store-package repository is
     * used here.
     */
    private Provider<MerchantRepository> dataRepositoryProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<Scheduler> ioSchedulerProvider;
    private Provider<Scheduler> mainThreadSchedulerProvider;
    /**
     * DoubleCheck stores the presenter after its first successful build. A get() that throws
     * stores nothing, so the next inject tries again.
     */
    private Provider<OrderEstimationPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final OrderEstimationPresenterFactory presenterFactoryParam, final AppComponent appComponentParam) {
        // The four providers are created before presenterProvider because create() receives them
        // as arguments and keeps those exact references.
        this.dataRepositoryProvider = new DataRepositoryProvider(appComponentParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        // Both Scheduler providers share a type, so swapping them in create() compiles silently.
        this.ioSchedulerProvider = new IoSchedulerProvider(appComponentParam);
        this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponentParam);
        // DoubleCheck caches the first presenter, so every dialog passed to inject() on one
        // component gets the same instance.
        this.presenterProvider = DoubleCheck.provider(EstimationPresenterFactory.create(presenterFactoryParam, dataRepositoryProvider, errorHandlerProvider, ioSchedulerProvider, mainThreadSchedulerProvider));
    }

    private OrderEstimationDialog injectView(OrderEstimationDialog instance) {
        // A NullPointerException from an AppComponent getter or from createPresenter surfaces
        // here, on the first inject, not when the component is built.
        EstimationDialogInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(OrderEstimationDialog instance) {
        injectView(instance);
    }

    private EstimationComponentImpl(final OrderEstimationPresenterFactory presenterFactoryParam, AppComponent appComponentParam) {
        // initialize runs inside the constructor, so every instance has its providers set before
        // inject can be called.
        initialize(presenterFactoryParam, appComponentParam);
    }

    public static final class Builder {
        private OrderEstimationPresenterFactory presenterFactory;
        private AppComponent appComponent;

        private Builder() {
        }

        public EstimationComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class. The
            // module is checked first, so with both inputs missing the error names
            // OrderEstimationPresenterFactory.
            Preconditions.checkBuilderRequirement(presenterFactory, OrderEstimationPresenterFactory.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new EstimationComponentImpl(presenterFactory, appComponent);
        }

        public Builder module(OrderEstimationPresenterFactory presenterFactory) {
            // Because null is rejected here, the check in build() fails only when this setter was
            // never called.
            this.presenterFactory = Preconditions.checkNotNull(presenterFactory);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls getAppDatabase() on every get() and throws a NullPointerException if it returns null;
     * nothing is cached at this level.
     */
    private static class DataRepositoryProvider implements Provider<MerchantRepository> {
        private final AppComponent appComponent;

        DataRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            return Preconditions.checkNotNull(appComponent.getAppDatabase(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the same pattern as DataRepositoryProvider, reading getErrorHandler().
     */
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
     * Reads getIoScheduler(). Its twin below reads getMainThreadScheduler() and has the identical
     * type, so only the field each is assigned to tells them apart.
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
