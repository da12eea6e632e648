package com.talvovan.merchant.screen.orderinfo.estimationDialog.component;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.orderinfo.estimationDialog.OrderEstimationPresenter;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import l.a.n_2;

/**
 * Creates a new presenter on every get(); sharing comes from the DoubleCheck wrapper in
 * EstimationComponentImpl.
 */
public final class EstimationPresenterFactory implements Provider<OrderEstimationPresenter> {
    private final OrderEstimationPresenterFactory module;
    private final Provider<MerchantRepository> dataRepositoryProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<n_2> computationSchedulerProvider;
    private final Provider<n_2> mainThreadSchedulerProvider;

    public EstimationPresenterFactory(OrderEstimationPresenterFactory module,
                                      Provider<MerchantRepository> dataRepositoryProvider,
                                      Provider<ErrorHandler> errorHandlerProvider,
                                      Provider<n_2> computationSchedulerProvider,
                                      Provider<n_2> mainThreadSchedulerProvider) {
        this.module = module;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    @Override
    public OrderEstimationPresenter get() {
        // All four providers are read on each call, before createPresenter runs.
        return providePresenter(module, dataRepositoryProvider.get(), errorHandlerProvider.get(), computationSchedulerProvider.get(), mainThreadSchedulerProvider.get());
    }

    public static EstimationPresenterFactory create(OrderEstimationPresenterFactory module,
                                                    Provider<MerchantRepository> dataRepositoryProvider,
                                                    Provider<ErrorHandler> errorHandlerProvider,
                                                    Provider<n_2> computationSchedulerProvider,
                                                    Provider<n_2> mainThreadSchedulerProvider) {
        return new EstimationPresenterFactory(module, dataRepositoryProvider, errorHandlerProvider, computationSchedulerProvider, mainThreadSchedulerProvider);
    }

    /**
     * The two n_2 parameters share a type, so their order is enforced only by convention.
     */
    public static OrderEstimationPresenter providePresenter(OrderEstimationPresenterFactory module,
                                                            MerchantRepository merchantRepository,
                                                            ErrorHandler errorHandler,
                                                            n_2 computationScheduler,
                                                            n_2 mainThreadScheduler) {
        // A null from createPresenter throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.createPresenter(merchantRepository, errorHandler, computationScheduler, mainThreadScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
