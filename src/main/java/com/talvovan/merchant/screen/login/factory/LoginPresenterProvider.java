package com.talvovan.merchant.screen.login.factory;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.data.store.MerchantStore;
import com.talvovan.merchant.push.MobileServiceProvider;
import com.talvovan.merchant.screen.login.LoginPresenter2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import l.a.n_2;

/**
 * Unscoped: each get() requests every dependency again and builds a new presenter. Any reuse comes
 * only from a DoubleCheck wrapper applied by the caller.
 */
@SuppressWarnings("all")
public final class LoginPresenterProvider implements Provider<LoginPresenter2> {
    private final LoginPresenterFactory module;
    private final Provider<MerchantRepository> repositoryProvider;
    private final Provider<MerchantStore> storeRepositoryProvider;
    private final Provider<AuthTokenStore> sessionStoreProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<MobileServiceProvider> mobileServiceProvider;
    private final Provider<n_2> computationSchedulerProvider;
    private final Provider<n_2> mainThreadSchedulerProvider;

    /**
     * Two parameters share the type Provider<n_2>, so swapping the computation and main-thread
     * arguments still compiles. Callers must keep computation first, then main thread.
     */
    public LoginPresenterProvider(
            LoginPresenterFactory module,
            Provider<MerchantRepository> repositoryProvider,
            Provider<MerchantStore> storeRepositoryProvider,
            Provider<AuthTokenStore> sessionStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<MobileServiceProvider> mobileServiceProvider,
            Provider<n_2> computationSchedulerProvider,
            Provider<n_2> mainThreadSchedulerProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.mobileServiceProvider = mobileServiceProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    public static LoginPresenterProvider create(
            LoginPresenterFactory module,
            Provider<MerchantRepository> repositoryProvider,
            Provider<MerchantStore> storeRepositoryProvider,
            Provider<AuthTokenStore> sessionStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<MobileServiceProvider> mobileServiceProvider,
            Provider<n_2> computationSchedulerProvider,
            Provider<n_2> mainThreadSchedulerProvider
    ) {
        return new LoginPresenterProvider(
                module, repositoryProvider, storeRepositoryProvider,
                sessionStoreProvider, errorHandlerProvider, mobileServiceProvider,
                computationSchedulerProvider, mainThreadSchedulerProvider
        );
    }

    /**
     * Static path that takes ready values instead of providers. A null from the factory throws
     * NullPointerException here rather than reaching the caller.
     */
    public static LoginPresenter2 provideLoginPresenter(
            LoginPresenterFactory instance,
            MerchantRepository repository,
            MerchantStore storeRepository,
            AuthTokenStore sessionStore,
            ErrorHandler errorHandler,
            MobileServiceProvider mobileServiceProvider,
            n_2 computationScheduler,
            n_2 mainThreadScheduler
    ) {
        return Preconditions.checkNotNull(
            instance.create(repository, storeRepository,
                            sessionStore, errorHandler, mobileServiceProvider,
                            computationScheduler, mainThreadScheduler
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public LoginPresenter2 get() {
        // Java evaluates these get() calls left to right. A dependency that throws stops the ones
        // after it from being requested.
        return provideLoginPresenter(
                module, repositoryProvider.get(), storeRepositoryProvider.get(),
                sessionStoreProvider.get(), errorHandlerProvider.get(), mobileServiceProvider.get(),
                computationSchedulerProvider.get(), mainThreadSchedulerProvider.get()
        );
    }
}
