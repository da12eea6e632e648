package com.talvovan.merchant.screen.main.main.inject;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.main.main.MainPresenter2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import l.a.b0.b;
import l.a.n_2;

/**
 * Unscoped: each get() asks every dependency provider again and builds a new MainPresenter2.
 */
public final class MainPresenterProvider implements Provider<MainPresenter2> {
    private final MainModule module;
    private final Provider<MerchantRepository> repositoryProvider;
    private final Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<b<Boolean>> networkStatusProvider;
    private final Provider<n_2> mainThreadSchedulerProvider;
    private final Provider<n_2> computationSchedulerProvider;

    /**
     * Main-thread comes before computation here, which is the reverse of LoginPresenterProvider.
     * Both are Provider<n_2>, so a swapped argument compiles silently.
     */
    public MainPresenterProvider(MainModule module,
                                 Provider<MerchantRepository> repositoryProvider,
                                 Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider,
                                 Provider<ErrorHandler> errorHandlerProvider,
                                 Provider<b<Boolean>> networkStatusProvider,
                                 Provider<n_2> mainThreadSchedulerProvider,
                                 Provider<n_2> computationSchedulerProvider
    ) {
        // Fields are assigned in a different order from the parameters. Only the parameter order
        // matters to callers.
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    public static MainPresenterProvider create(MainModule module,
                                               Provider<MerchantRepository> repositoryProvider,
                                               Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider,
                                               Provider<ErrorHandler> errorHandlerProvider,
                                               Provider<b<Boolean>> networkStatusProvider,
                                               Provider<n_2> mainThreadSchedulerProvider,
                                               Provider<n_2> computationSchedulerProvider
    ) {
        return new MainPresenterProvider(module,
                repositoryProvider, storeRepositoryProvider, errorHandlerProvider, networkStatusProvider,
                mainThreadSchedulerProvider, computationSchedulerProvider
        );
    }

    /**
     * Values go to the module in the same main-then-computation order. A null result throws
     * NullPointerException.
     */
    public static MainPresenter2 provideMainPresenter(
            MainModule module,
            MerchantRepository repository,
            com.talvovan.merchant.data.store.MerchantRepository storeRepository,
            ErrorHandler errorHandler,
            b<Boolean> networkStatusStream,
            n_2 mainScheduler,
            n_2 computationScheduler
    ) {
        return Preconditions.checkNotNull(
                module.provideMainPresenter(repository, storeRepository,
                        errorHandler, networkStatusStream, mainScheduler, computationScheduler
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public MainPresenter2 get() {
        // The get() calls run left to right, so an earlier provider that throws prevents the later
        // ones from being called.
        return provideMainPresenter(module,
                repositoryProvider.get(), storeRepositoryProvider.get(),
                errorHandlerProvider.get(), networkStatusProvider.get(),
                mainThreadSchedulerProvider.get(), computationSchedulerProvider.get()
        );
    }
}
