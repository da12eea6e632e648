/*
 * Builds an AccessStatusPresenter from a ChangeAccessStatusPresenterFactory and four providers.
 * get resolves each provider once per call, in field order, and passes the values to the static
 * providePresenter, which calls createPresenter and rejects a null result. The class does no
 * caching itself; ChangeAccessStatusComponent wraps it in DoubleCheck for that.
 */
package com.talvovan.merchant.screen.changeAccessStatus.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusPresenter;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangeAccessStatusPresenterProvider implements Provider<AccessStatusPresenter> {
    private final ChangeAccessStatusPresenterFactory module;
    private final Provider<MerchantRepository> dataProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    /**
     * serviceProvider and repositoryProvider are both Scheduler providers, told apart only by
     * position; swapping them still compiles and quietly swaps the schedulers the presenter
     * receives.
     */
    private final Provider<Scheduler> serviceProvider;
    private final Provider<Scheduler> repositoryProvider;

    /**
     * Providers bind by position; ChangeAccessStatusComponent passes the main-thread scheduler
     * provider fourth and the io one fifth.
     */
    public ChangeAccessStatusPresenterProvider(ChangeAccessStatusPresenterFactory module,
                                               Provider<MerchantRepository> dataProvider,
                                               Provider<ErrorHandler> errorHandlerProvider,
                                               Provider<Scheduler> serviceProvider,
                                               Provider<Scheduler> repositoryProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static factory used by ChangeAccessStatusComponent; it only forwards to the constructor,
     * keeping the argument order unchanged.
     */
    public static ChangeAccessStatusPresenterProvider create(ChangeAccessStatusPresenterFactory module,
                                                             Provider<MerchantRepository> dataProvider,
                                                             Provider<ErrorHandler> errorHandlerProvider,
                                                             Provider<Scheduler> serviceProvider,
                                                             Provider<Scheduler> repositoryProvider) {
        return new ChangeAccessStatusPresenterProvider(module,
                dataProvider,
                errorHandlerProvider,
                serviceProvider,
                repositoryProvider);
    }

    @Override
    public AccessStatusPresenter get() {
        // Every call hits all four providers; if any throws, such as the NullPointerException the
        // component's providers raise on a null getter result, no presenter is created.
        return providePresenter(module,
                dataProvider.get(),
                errorHandlerProvider.get(),
                serviceProvider.get(),
                repositoryProvider.get());
    }

    /**
     * Passes its arguments to createPresenter in the same order they arrive, and throws
     * NullPointerException with the message below if that returns null.
     */
    public static AccessStatusPresenter providePresenter(ChangeAccessStatusPresenterFactory instance,
                                                         MerchantRepository dal,
                                                         ErrorHandler errorHandler,
                                                         Scheduler serviceScheduler,
                                                         Scheduler repositoryScheduler) {
        AccessStatusPresenter presenter = instance.createPresenter(dal,
                errorHandler,
                serviceScheduler,
                repositoryScheduler);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
