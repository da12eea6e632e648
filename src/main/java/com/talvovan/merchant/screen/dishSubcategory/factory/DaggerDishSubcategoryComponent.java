/*
 * Builds the object graph that hands DishSubcategoryController its presenter. Builder collects a
 * DishListPresenterFactory module and an AppComponent, and the private constructor runs
 * initialize. initialize wraps each AppComponent getter in a small Provider class and feeds them
 * into DishSubcategoryPresenterFactory. That factory is wrapped in DoubleCheck, so the presenter
 * is created once per component instance, on the first inject. The same object then goes into
 * every controller this component injects.
 */
package com.talvovan.merchant.screen.dishSubcategory.factory;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryController;
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryFieldInjector;
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryPresenter;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDishSubcategoryComponent implements DishListComponent {
    /**
     * Yields the data-package MerchantRepository from AppComponent.getAppDatabase, a different
     * type from the store-package MerchantRepository held by repositoryProvider.
     */
    private Provider<MerchantRepository> dataProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    /**
     * The fully qualified name is needed because the import already binds MerchantRepository to
     * the data-package type; this one comes from getLocalDataSource.
     */
    private Provider<com.talvovan.merchant.data.store.MerchantRepository> repositoryProvider;

    /**
     * These two supply the io and the main-thread scheduler.
     * Both are Scheduler, so swapping them still compiles but hands each consumer the wrong scheduler.
     */
    private Provider<Scheduler> ioSchedulerProvider;

    private Provider<Scheduler> mainThreadSchedulerProvider;

    /**
     * Memoizing provider: the first get builds the presenter and later calls return that same
     * instance.
     */
    private Provider<DishSubcategoryPresenter> presenterProvider;

    private void initialize(final DishListPresenterFactory dishListPresenterFactoryParam, final AppComponent appComponentParam) {
        this.dataProvider = new DaggerDishSubcategoryComponent.DataProvider(appComponentParam);
        this.errorHandlerProvider = new DaggerDishSubcategoryComponent.ErrorHandlerProvider(appComponentParam);
        this.repositoryProvider = new DaggerDishSubcategoryComponent.RepositoryProvider(appComponentParam);
        this.ioSchedulerProvider = new DaggerDishSubcategoryComponent.IoSchedulerProvider(appComponentParam);
        this.mainThreadSchedulerProvider = new DaggerDishSubcategoryComponent.MainThreadSchedulerProvider(appComponentParam);
        // The five dependency providers must be assigned before this line, because create copies
        // the field values at call time; if it ran earlier, the factory would hold nulls and throw
        // a NullPointerException on its first get.
        this.presenterProvider = DoubleCheck.provider(DishSubcategoryPresenterFactory.create(dishListPresenterFactoryParam, dataProvider, errorHandlerProvider, repositoryProvider, ioSchedulerProvider, mainThreadSchedulerProvider));
    }

    /**
     * Pulls the cached presenter and writes it into the controller's presenter field, replacing
     * any value already there.
     */
    private DishSubcategoryController injectMembers(DishSubcategoryController instance) {
        DishSubcategoryFieldInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Any number of calls is allowed, and each one injects the single presenter this component
     * owns.
     */
    @Override
    public void inject(DishSubcategoryController dishListController) {
        injectMembers(dishListController);
    }

    /**
     * Private, so instances only come from Builder.build, which has already checked appComponent
     * for null.
     */
    private DaggerDishSubcategoryComponent(final DishListPresenterFactory dishListPresenterFactoryParam, final AppComponent appComponentParam) {
        initialize(dishListPresenterFactoryParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DishListPresenterFactory dishListPresenterFactory;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException right here, so the module field is either
         * unset or non-null.
         */
        public Builder setModule(DishListPresenterFactory dishListPresenterFactory) {
            Preconditions.checkNotNull(dishListPresenterFactory);
            this.dishListPresenterFactory = dishListPresenterFactory;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public DishListComponent build() {
            // When setModule was never called, a new DishListPresenterFactory is made here, so the
            // module is optional for this component.
            if (dishListPresenterFactory == null) {
                this.dishListPresenterFactory = new DishListPresenterFactory();
            }
            // appComponent has no default: if setAppComponent was never called, this throws
            // IllegalStateException and no component is built.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDishSubcategoryComponent(dishListPresenterFactory, appComponent);
        }
    }

    /**
     * Calls AppComponent.getAppDatabase on every get, with no caching of its own; a null result
     * throws NullPointerException with the message below.
     */
    private static class DataProvider implements Provider<MerchantRepository> {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            MerchantRepository repository = appComponent.getAppDatabase();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Fetches the ErrorHandler from AppComponent on each get and rejects null the same way.
     */
    private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorHandler get() {
            ErrorHandler handler = appComponent.getErrorHandler();
            Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    /**
     * Fetches the store repository from getLocalDataSource on each get, rejecting null.
     */
    private static class RepositoryProvider implements Provider<com.talvovan.merchant.data.store.MerchantRepository> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.talvovan.merchant.data.store.MerchantRepository get() {
            com.talvovan.merchant.data.store.MerchantRepository dataSource = appComponent.getLocalDataSource();
            Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
            return dataSource;
        }
    }

    /**
     * Supplies the io scheduler to the presenter factory.
     */
    private static class IoSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        IoSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            Scheduler scheduler = appComponent.getIoScheduler();
            Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }

    /**
     * Supplies the main-thread scheduler to the presenter factory.
     */
    private static class MainThreadSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        MainThreadSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            Scheduler scheduler = appComponent.getMainThreadScheduler();
            Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }
}
