package com.talvovan.merchant.screen.dishSubcategory.factory;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryController;
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryFieldInjector;
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryPresenter;

import l.a.n_2;

/**
 * Wires DishSubcategoryController to a presenter built from AppComponent dependencies. Only
 * Builder creates instances, because the constructor is private.
 */
public final class DaggerDishSubcategoryComponent implements DishListComponent {
    private m.a.a<MerchantRepository> dataProvider;

    private m.a.a<ErrorHandler> errorHandlerProvider;

    private m.a.a<com.talvovan.merchant.data.store.LocalDataSource> repositoryProvider;

    /**
     * listProvider supplies the computation scheduler and itemListProvider the main-thread one.
     * Both are n_2, so swapping them still compiles but hands each consumer the wrong scheduler.
     */
    private m.a.a<n_2> listProvider;

    private m.a.a<n_2> itemListProvider;

    private m.a.a<DishSubcategoryPresenter> presenterProvider;

    private void initialize(final DishListPresenterFactory dishListPresenterFactoryParam, final AppComponent appComponentParam) {
        this.dataProvider = new DaggerDishSubcategoryComponent.DataProvider(appComponentParam);
        this.errorHandlerProvider = new DaggerDishSubcategoryComponent.ErrorHandlerProvider(appComponentParam);
        this.repositoryProvider = new DaggerDishSubcategoryComponent.RepositoryProvider(appComponentParam);
        this.listProvider = new DaggerDishSubcategoryComponent.SecondListProvider(appComponentParam);
        this.itemListProvider = new DaggerDishSubcategoryComponent.ItemListProvider(appComponentParam);
        // Must stay last: create captures the provider fields as they are now, so any field
        // assigned after this line would reach the factory as null.
        this.presenterProvider = i.a.a.a(DishSubcategoryPresenterFactory.create(dishListPresenterFactoryParam, dataProvider, errorHandlerProvider, repositoryProvider, listProvider, itemListProvider));
    }

    private DishSubcategoryController injectMembers(DishSubcategoryController instance) {
        // Each inject call takes its presenter from the wrapped provider set up in initialize, not
        // straight from the factory.
        DishSubcategoryFieldInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DishSubcategoryController dishListController) {
        injectMembers(dishListController);
    }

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

        public Builder setModule(DishListPresenterFactory dishListPresenterFactory) {
            i.a.b.b(dishListPresenterFactory);
            this.dishListPresenterFactory = dishListPresenterFactory;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            i.a.b.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public DishListComponent build() {
            // With no module set, a fresh DishListPresenterFactory is used. The app component has
            // no such fallback and is passed to a check instead.
            if (dishListPresenterFactory == null) {
                this.dishListPresenterFactory = new DishListPresenterFactory();
            }
            i.a.b.a(appComponent, AppComponent.class);
            return new DaggerDishSubcategoryComponent(dishListPresenterFactory, appComponent);
        }
    }

    /**
     * Goes back to appComponent on every call and keeps nothing itself, so the app component
     * decides whether instances are shared. The other provider classes below follow the same
     * pattern.
     */
    private static class DataProvider implements m.a.a<MerchantRepository> {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            MerchantRepository repository = appComponent.getAppDatabase();
            i.a.b.c(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    private static class ErrorHandlerProvider implements m.a.a<ErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorHandler get() {
            ErrorHandler handler = appComponent.getErrorHandler();
            i.a.b.c(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    private static class RepositoryProvider implements m.a.a<com.talvovan.merchant.data.store.LocalDataSource> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.talvovan.merchant.data.store.LocalDataSource get() {
            com.talvovan.merchant.data.store.LocalDataSource dataSource = appComponent.getLocalDataSource();
            i.a.b.c(dataSource, "Cannot return null from a non-@Nullable component method");
            return dataSource;
        }
    }

    /**
     * Supplies the computation scheduler, which reaches the presenter factory as listProvider.
     */
    private static class SecondListProvider implements m.a.a<n_2> {
        private final AppComponent appComponent;

        SecondListProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n_2 get() {
            n_2 scheduler = appComponent.getComputationScheduler();
            i.a.b.c(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }

    /**
     * Supplies the main-thread scheduler, which reaches the presenter factory as itemListProvider.
     */
    private static class ItemListProvider implements m.a.a<n_2> {
        private final AppComponent appComponent;

        ItemListProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n_2 get() {
            n_2 scheduler = appComponent.getMainThreadScheduler();
            i.a.b.c(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }
}
