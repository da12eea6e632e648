package com.talvovan.merchant.screen.main.stoplist.dishCategory.component;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryPresenter2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import l.a.n_2;

/**
 * Builds a DishCategoryPresenter2 through the module on every get() and caches nothing. Sharing
 * comes from the DoubleCheck wrapper in the component.
 */
public final class DishCategoryPresenterFactory2 implements Provider<DishCategoryPresenter2> {
    private final DishCategoryPresenterFactory module;
    private final Provider<MerchantRepository> dataRepositoryProvider;
    private final Provider<com.talvovan.merchant.data.store.MerchantRepository> remoteDataSourceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<n_2> computationSchedulerProvider;
    private final Provider<n_2> mainThreadSchedulerProvider;

    public DishCategoryPresenterFactory2(DishCategoryPresenterFactory module,
                                         Provider<MerchantRepository> dataRepositoryProvider,
                                         Provider<com.talvovan.merchant.data.store.MerchantRepository> remoteDataSourceProvider,
                                         Provider<ErrorHandler> errorHandlerProvider,
                                         Provider<n_2> computationSchedulerProvider,
                                         Provider<n_2> mainThreadSchedulerProvider) {
        this.module = module;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    @Override
    public DishCategoryPresenter2 get() {
        // All five providers are read on each call, before createPresenter runs.
        return providePresenter(module, dataRepositoryProvider.get(), remoteDataSourceProvider.get(), errorHandlerProvider.get(), computationSchedulerProvider.get(), mainThreadSchedulerProvider.get());
    }

    /**
     * The two MerchantRepository types differ by package, so mixing them up fails to compile. The
     * two n_2 providers share a type, so their order is kept only by convention.
     */
    public static DishCategoryPresenterFactory2 create(DishCategoryPresenterFactory module,
                                                       Provider<MerchantRepository> dataRepositoryProvider,
                                                       Provider<com.talvovan.merchant.data.store.MerchantRepository> remoteDataSourceProvider,
                                                       Provider<ErrorHandler> errorHandlerProvider,
                                                       Provider<n_2> computationSchedulerProvider,
                                                       Provider<n_2> mainThreadSchedulerProvider) {
        return new DishCategoryPresenterFactory2(module, dataRepositoryProvider, remoteDataSourceProvider, errorHandlerProvider, computationSchedulerProvider, mainThreadSchedulerProvider);
    }

    /**
     * Arguments reach createPresenter in the same order. Keep the computation n_2 ahead of the
     * main-thread n_2, since the compiler cannot tell them apart.
     */
    public static DishCategoryPresenter2 providePresenter(DishCategoryPresenterFactory module,
                                                          MerchantRepository merchantRepository,
                                                          com.talvovan.merchant.data.store.MerchantRepository remoteMerchantRepository,
                                                          ErrorHandler errorHandler,
                                                          n_2 computationScheduler,
                                                          n_2 mainThreadScheduler) {
        // A null from createPresenter throws NullPointerException here instead of reaching the
        // controller.
        return Preconditions.checkNotNull(module.createPresenter(merchantRepository, remoteMerchantRepository, errorHandler, computationScheduler, mainThreadScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
