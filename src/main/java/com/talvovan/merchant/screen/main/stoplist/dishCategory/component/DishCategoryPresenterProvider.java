/*
 * Assembles a dish-category presenter from five dependencies. The component passes five Provider
 * objects to create(). Each get() pulls a value from every one of them and hands the values to the
 * static providePresenter, which forwards them to the module's createPresenter and checks the
 * result for null. The static method can also be called directly with plain values.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory.component;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryPresenterContract;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Builds a DishCategoryPresenterContract through the module on every get() and caches nothing. Sharing
 * comes from the DoubleCheck wrapper in the component.
 */
public final class DishCategoryPresenterProvider implements Provider<DishCategoryPresenterContract> {
    /**
     * The factory whose createPresenter constructs the presenter; it is held for the provider's
     * lifetime.
     */
    private final DishCategoryPresenterFactory module;
    /**
     * Supplies the data-package MerchantRepository. In DishCategoryComponentImpl it comes from
     * appComponent.getAppDatabase().
     */
    private final Provider<MerchantRepository> dataRepositoryProvider;
    /**
     * Supplies the store-package MerchantRepository. DishCategoryComponentImpl's
     * repositoryProvider fills it from getLocalDataSource().
     */
    private final Provider<com.talvovan.merchant.data.store.MerchantRepository> remoteDataSourceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainThreadSchedulerProvider;

    public DishCategoryPresenterProvider(DishCategoryPresenterFactory module,
                                         Provider<MerchantRepository> dataRepositoryProvider,
                                         Provider<com.talvovan.merchant.data.store.MerchantRepository> remoteDataSourceProvider,
                                         Provider<ErrorHandler> errorHandlerProvider,
                                         Provider<Scheduler> ioSchedulerProvider,
                                         Provider<Scheduler> mainThreadSchedulerProvider) {
        this.module = module;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    @Override
    public DishCategoryPresenterContract get() {
        // The five get() calls run in argument order, left to right, so a provider that throws
        // stops the later ones from being called. Each of the component's inner providers throws a
        // NullPointerException when its getter returns null.
        return providePresenter(module, dataRepositoryProvider.get(), remoteDataSourceProvider.get(), errorHandlerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get());
    }

    /**
     * The two MerchantRepository types differ by package, so mixing them up fails to compile. The
     * two Scheduler providers share a type, so their order is kept only by convention.
     */
    public static DishCategoryPresenterProvider create(DishCategoryPresenterFactory module,
                                                       Provider<MerchantRepository> dataRepositoryProvider,
                                                       Provider<com.talvovan.merchant.data.store.MerchantRepository> remoteDataSourceProvider,
                                                       Provider<ErrorHandler> errorHandlerProvider,
                                                       Provider<Scheduler> ioSchedulerProvider,
                                                       Provider<Scheduler> mainThreadSchedulerProvider) {
        // Only stores the references; no provider is called until get().
        return new DishCategoryPresenterProvider(module, dataRepositoryProvider, remoteDataSourceProvider, errorHandlerProvider, ioSchedulerProvider, mainThreadSchedulerProvider);
    }

    /**
     * createPresenter takes the main-thread Scheduler (ui) ahead of the io Scheduler, since the
     * compiler cannot tell them apart.
     */
    public static DishCategoryPresenterContract providePresenter(DishCategoryPresenterFactory module,
                                                          MerchantRepository merchantRepository,
                                                          com.talvovan.merchant.data.store.MerchantRepository remoteMerchantRepository,
                                                          ErrorHandler errorHandler,
                                                          Scheduler ioScheduler,
                                                          Scheduler mainThreadScheduler) {
        // This method receives ioScheduler before mainThreadScheduler but passes them to
        // createPresenter in the reverse order. A caller supplying (io, main) therefore puts main
        // in createPresenter's fourth argument and io in its fifth. A null presenter throws a
        // NullPointerException.
        return Preconditions.checkNotNull(module.createPresenter(merchantRepository, remoteMerchantRepository, errorHandler, mainThreadScheduler, ioScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
