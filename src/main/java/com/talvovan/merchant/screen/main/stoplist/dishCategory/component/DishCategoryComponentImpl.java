/*
 * Builds the dish-category screen's object graph from an AppComponent. initialize wraps five
 * AppComponent getters in small Provider classes, feeds them to DishCategoryPresenterProvider, and
 * memoizes the result with DoubleCheck. inject then writes that single presenter into each
 * controller via DishCategoryInjector. The inner providers hold only the AppComponent reference
 * and call its getter on every get(), so the AppComponent decides whether values are shared. None
 * of those getters runs until the first inject, because DoubleCheck defers building the presenter.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory.component;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryController;
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryInjector;
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryPresenterContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Hands a DishCategoryPresenterContract built from AppComponent values to each DishCategoryController
 * passed to inject. Instances come only from builder().
 */
public final class DishCategoryComponentImpl implements DishCategoryComponent {
    /**
     * Supplies the com.talvovan.merchant.data MerchantRepository, read from
     * appComponent.getAppDatabase().
     */
    private Provider<MerchantRepository> dataProvider;
    /**
     * Supplies the store-package MerchantRepository, read from appComponent.getLocalDataSource().
     * Despite the shared simple name, it is a distinct type from dataProvider's.
     */
    private Provider<com.talvovan.merchant.data.store.MerchantRepository> repositoryProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<Scheduler> ioSchedulerProvider;
    private Provider<Scheduler> mainThreadSchedulerProvider;
    /**
     * Memoized, so it holds the single presenter this component hands to every injected
     * controller.
     */
    private Provider<DishCategoryPresenterContract> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final DishCategoryPresenterFactory presenterFactoryParam, final AppComponent appComponentParam) {
        // These assignments must come before the create() call below, which keeps the provider
        // references it is given. A field still null at that point would be stored as null.
        this.dataProvider = new DataProvider(appComponentParam);
        this.repositoryProvider = new RepositoryProvider(appComponentParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        // Both Scheduler providers have the same type, so swapping them in the create() call below would
        // still compile.
        this.ioSchedulerProvider = new IoSchedulerProvider(appComponentParam);
        this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponentParam);
        this.presenterProvider = DoubleCheck.provider(DishCategoryPresenterProvider.create(presenterFactoryParam, dataProvider,
                repositoryProvider, errorHandlerProvider, ioSchedulerProvider, mainThreadSchedulerProvider));
    }

    private DishCategoryController injectCategoryView(DishCategoryController instance) {
        // presenterProvider.get() builds the presenter on the first call only, and later
        // controllers receive the same object.
        DishCategoryInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DishCategoryController instance) {
        injectCategoryView(instance);
    }

    private DishCategoryComponentImpl(final DishCategoryPresenterFactory presenterFactoryParam, AppComponent appComponentParam) {
        initialize(presenterFactoryParam, appComponentParam);
    }

    public static final class Builder {
        private DishCategoryPresenterFactory presenterFactory;
        private AppComponent appComponent;

        private Builder() {
        }

        public DishCategoryComponent build() {
            // Omitting module() is allowed, and a default DishCategoryPresenterFactory is made
            // here. Omitting appComponent() is not allowed and fails in checkBuilderRequirement.
            if (presenterFactory == null) {
                this.presenterFactory = new DishCategoryPresenterFactory();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DishCategoryComponentImpl(presenterFactory, appComponent);
        }

        public Builder module(DishCategoryPresenterFactory presenterFactory) {
            // A null argument is rejected here with a NullPointerException, so build() sees null
            // only when this setter was never called.
            this.presenterFactory = Preconditions.checkNotNull(presenterFactory);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each inner provider keeps no cached value. Every get() calls the AppComponent getter again
     * and throws a NullPointerException with the given message if it returns null.
     */
    private static class DataProvider implements Provider<MerchantRepository> {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            return Preconditions.checkNotNull(appComponent.getAppDatabase(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryProvider implements Provider<com.talvovan.merchant.data.store.MerchantRepository> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.talvovan.merchant.data.store.MerchantRepository get() {
            return Preconditions.checkNotNull(appComponent.getLocalDataSource(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads appComponent.getErrorHandler() on each get(), with the same null check as its sibling
     * providers.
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
     * Reads the io Scheduler. MainThreadSchedulerProvider below has the same type and differs only
     * in the getter it calls.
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
