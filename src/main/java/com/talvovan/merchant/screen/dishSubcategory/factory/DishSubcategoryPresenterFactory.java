/*
 * Provider that builds a DishSubcategoryPresenter from a module and five dependency providers. get
 * resolves each provider and passes the values to the static providePresenter, which asks the
 * module's createPresenter for the presenter and rejects null. This class caches nothing, so each
 * get builds a new presenter. Single-instance behaviour comes only from the DoubleCheck wrapper
 * that DaggerDishSubcategoryComponent puts around it.
 */
package com.talvovan.merchant.screen.dishSubcategory.factory;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.dishSubcategory.DishSubcategoryPresenter;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DishSubcategoryPresenterFactory implements Provider<DishSubcategoryPresenter> {
    /**
     * Not null-checked here; a null module fails with NullPointerException only when
     * providePresenter calls createPresenter on it.
     */
    private final DishListPresenterFactory module;

    private final Provider<MerchantRepository> dataProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<com.talvovan.merchant.data.store.MerchantRepository> repositoryProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> mainThreadSchedulerProvider;

    /**
     * Only stores references; no provider is queried until get runs.
     */
    public DishSubcategoryPresenterFactory(
            DishListPresenterFactory module,
            Provider<MerchantRepository> dataProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<com.talvovan.merchant.data.store.MerchantRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainThreadSchedulerProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    @Override
    public DishSubcategoryPresenter get() {
        // Argument order must match providePresenter. The last two are both Scheduler, so swapping them
        // compiles but mixes up io and main-thread scheduling.
        return providePresenter(module, dataProvider.get(), errorHandlerProvider.get(), repositoryProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get());
    }

    /**
     * Static entry point used by the component, equivalent to calling the constructor.
     */
    public static DishSubcategoryPresenterFactory create(
            DishListPresenterFactory module,
            Provider<MerchantRepository> dataProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<com.talvovan.merchant.data.store.MerchantRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainThreadSchedulerProvider) {
        return new DishSubcategoryPresenterFactory(module, dataProvider, errorHandlerProvider, repositoryProvider, ioSchedulerProvider, mainThreadSchedulerProvider);
    }

    /**
     * Takes resolved values rather than providers and calls the module on every invocation, so
     * repeated calls return whatever createPresenter produces each time.
     */
    public static DishSubcategoryPresenter providePresenter(
            DishListPresenterFactory instance,
            MerchantRepository data,
            ErrorHandler errorHandler,
            com.talvovan.merchant.data.store.MerchantRepository repository,
            Scheduler ioScheduler,
            Scheduler mainThreadScheduler) {
        DishSubcategoryPresenter presenter = instance.createPresenter(data, errorHandler, repository, mainThreadScheduler, ioScheduler);
        // A null from createPresenter throws NullPointerException here instead of reaching the
        // controller's field.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
