/*
 * Supplies an OrderEstimationPresenter. On each get() it pulls a repository, an error handler and
 * two schedulers from its providers and passes them to the static providePresenter, which calls
 * the module's createPresenter. Nothing is cached here; EstimationComponentImpl adds caching by
 * wrapping this class in DoubleCheck.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog.component;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.orderinfo.estimationDialog.OrderEstimationPresenter;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class EstimationPresenterFactory implements Provider<OrderEstimationPresenter> {
    /**
     * The module that constructs the presenter. It must be non-null, since providePresenter calls
     * it directly.
     */
    private final OrderEstimationPresenterFactory module;
    private final Provider<MerchantRepository> dataRepositoryProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    /**
     * Must supply the io Scheduler, which lands in providePresenter's fourth argument.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainThreadSchedulerProvider;

    public EstimationPresenterFactory(OrderEstimationPresenterFactory module,
                                      Provider<MerchantRepository> dataRepositoryProvider,
                                      Provider<ErrorHandler> errorHandlerProvider,
                                      Provider<Scheduler> ioSchedulerProvider,
                                      Provider<Scheduler> mainThreadSchedulerProvider) {
        this.module = module;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    @Override
    public OrderEstimationPresenter get() {
        // The four provider get() calls run left to right before providePresenter, so if the
        // repository provider throws, the others are never called.
        return providePresenter(module, dataRepositoryProvider.get(), errorHandlerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get());
    }

    public static EstimationPresenterFactory create(OrderEstimationPresenterFactory module,
                                                    Provider<MerchantRepository> dataRepositoryProvider,
                                                    Provider<ErrorHandler> errorHandlerProvider,
                                                    Provider<Scheduler> ioSchedulerProvider,
                                                    Provider<Scheduler> mainThreadSchedulerProvider) {
        // Stores references only; the providers are first called from get().
        return new EstimationPresenterFactory(module, dataRepositoryProvider, errorHandlerProvider, ioSchedulerProvider, mainThreadSchedulerProvider);
    }

    /**
     * The two Scheduler parameters share a type, so their order is enforced only by convention.
     */
    public static OrderEstimationPresenter providePresenter(OrderEstimationPresenterFactory module,
                                                            MerchantRepository merchantRepository,
                                                            ErrorHandler errorHandler,
                                                            Scheduler ioScheduler,
                                                            Scheduler mainThreadScheduler) {
        // Unlike DishCategoryPresenterProvider, this passes the schedulers on in the order
        // received, io then main thread. A null result throws a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(module.createPresenter(merchantRepository, errorHandler, ioScheduler, mainThreadScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
