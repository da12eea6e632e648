package com.talvovan.merchant.screen.changeAccessStatus.di;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusPresenter;

import l.a.n_2;

/**
 * Creates an AccessStatusPresenter through ChangeAccessStatusPresenterFactory, pulling four
 * dependencies from their providers.
 */
public final class ChangeAccessStatusPresenterFactory2 implements m.a.a {
    private final ChangeAccessStatusPresenterFactory module;
    private final m.a.a<MerchantRepository> dataProvider;
    private final m.a.a<ErrorHandler> errorHandlerProvider;
    private final m.a.a<n_2> serviceProvider;
    private final m.a.a<n_2> repositoryProvider;

    /**
     * Providers bind by position; ChangeAccessStatusComponent passes the computation scheduler
     * provider fourth and the main-thread one fifth.
     */
    public ChangeAccessStatusPresenterFactory2(ChangeAccessStatusPresenterFactory module,
                                               m.a.a<MerchantRepository> dataProvider,
                                               m.a.a<ErrorHandler> errorHandlerProvider,
                                               m.a.a<n_2> serviceProvider,
                                               m.a.a<n_2> repositoryProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ChangeAccessStatusPresenterFactory2 create(ChangeAccessStatusPresenterFactory module,
                                                             m.a.a<MerchantRepository> dataProvider,
                                                             m.a.a<ErrorHandler> errorHandlerProvider,
                                                             m.a.a<n_2> serviceProvider,
                                                             m.a.a<n_2> repositoryProvider) {
        return new ChangeAccessStatusPresenterFactory2(module,
                dataProvider,
                errorHandlerProvider,
                serviceProvider,
                repositoryProvider);
    }

    @Override
    public AccessStatusPresenter get() {
        // Every call reads each provider afresh, in argument order, and asks the module again for
        // a presenter.
        return providePresenter(module,
                dataProvider.get(),
                errorHandlerProvider.get(),
                serviceProvider.get(),
                repositoryProvider.get());
    }

    /**
     * This method is static so callers holding plain values can build a presenter without a
     * factory instance; the argument order passes unchanged to createPresenter.
     */
    public static AccessStatusPresenter providePresenter(ChangeAccessStatusPresenterFactory instance,
                                                         MerchantRepository dal,
                                                         ErrorHandler errorHandler,
                                                         n_2 serviceScheduler,
                                                         n_2 repositoryScheduler) {
        AccessStatusPresenter presenter = instance.createPresenter(dal,
                errorHandler,
                serviceScheduler,
                repositoryScheduler);
        // createPresenter must not return null, as this message states.
        i.a.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (AccessStatusPresenter) presenter;
    }
}
