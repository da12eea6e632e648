package com.talvovan.merchant.screen.dishSubcategory.factory;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryPresenter;

import l.a.n_2;

/**
 * Builds a DishSubcategoryPresenter through the module on every get call, pulling a fresh value
 * from each provider each time.
 */
public final class DishSubcategoryPresenterFactory implements m.a.a<DishSubcategoryPresenter> {
    private final DishListPresenterFactory module;

    private final m.a.a<MerchantRepository> dataProvider;

    private final m.a.a<ErrorHandler> errorHandlerProvider;

    private final m.a.a<com.talvovan.merchant.data.store.LocalDataSource> repositoryProvider;

    private final m.a.a<n_2> listProvider;

    private final m.a.a<n_2> itemListProvider;

    public DishSubcategoryPresenterFactory(
            DishListPresenterFactory module,
            m.a.a<MerchantRepository> dataProvider,
            m.a.a<ErrorHandler> errorHandlerProvider,
            m.a.a<com.talvovan.merchant.data.store.LocalDataSource> repositoryProvider,
            m.a.a<n_2> listProvider,
            m.a.a<n_2> itemListProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.repositoryProvider = repositoryProvider;
        this.listProvider = listProvider;
        this.itemListProvider = itemListProvider;
    }

    @Override
    public DishSubcategoryPresenter get() {
        // Argument order must match providePresenter. The last two are both n_2, so swapping them
        // compiles but mixes up computation and main-thread scheduling.
        return providePresenter(module, dataProvider.get(), errorHandlerProvider.get(), repositoryProvider.get(), listProvider.get(), itemListProvider.get());
    }

    public static DishSubcategoryPresenterFactory create(
            DishListPresenterFactory module,
            m.a.a<MerchantRepository> dataProvider,
            m.a.a<ErrorHandler> errorHandlerProvider,
            m.a.a<com.talvovan.merchant.data.store.LocalDataSource> repositoryProvider,
            m.a.a<n_2> listProvider,
            m.a.a<n_2> itemListProvider) {
        return new DishSubcategoryPresenterFactory(module, dataProvider, errorHandlerProvider, repositoryProvider, listProvider, itemListProvider);
    }

    public static DishSubcategoryPresenter providePresenter(
            DishListPresenterFactory instance,
            MerchantRepository data,
            ErrorHandler errorHandler,
            com.talvovan.merchant.data.store.LocalDataSource repository,
            n_2 computationScheduler,
            n_2 mainThreadScheduler) {
        // Construction is left to the module. Its result then goes through a check carrying the
        // message below before it is returned.
        DishSubcategoryPresenter presenter = instance.createPresenter(data, errorHandler, repository, computationScheduler, mainThreadScheduler);
        i.a.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
