/*
 * Turns eight providers into a login presenter: get() pulls one value from each provider, passes
 * them to LoginPresenterFactory.create through provideLoginPresenter, and rejects a null result.
 * It keeps no result of its own, so every get() call builds a new presenter; LoginInjectorImpl
 * wraps it in DoubleCheck to keep one per injector.
 */
package com.talvovan.merchant.screen.login.factory;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.push.MobileServiceProvider;
import com.talvovan.merchant.screen.login.LoginPresenterContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

@SuppressWarnings("all")
public final class LoginPresenterProvider implements Provider<LoginPresenterContract> {
    /**
     * The factory instance whose create method builds each presenter; it is invoked on every
     * get().
     */
    private final LoginPresenterFactory module;
    /**
     * Supplies the data MerchantRepository, which is passed to create first.
     */
    private final Provider<MerchantRepository> repositoryProvider;
    private final Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider;
    private final Provider<AuthTokenStore> sessionStoreProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<MobileServiceProvider> mobileServiceProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainThreadSchedulerProvider;

    /**
     * Two parameters share the type Provider<Scheduler>, so swapping the io and main-thread
     * arguments still compiles. Callers must keep io first, then main thread.
     */
    public LoginPresenterProvider(
            LoginPresenterFactory module,
            Provider<MerchantRepository> repositoryProvider,
            Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider,
            Provider<AuthTokenStore> sessionStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<MobileServiceProvider> mobileServiceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainThreadSchedulerProvider
    ) {
        // No null checks here: a null provider surfaces only later, as a NullPointerException
        // inside get().
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.mobileServiceProvider = mobileServiceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    /**
     * Static factory equivalent to the constructor, with the same argument order, io scheduler
     * before main-thread scheduler.
     */
    public static LoginPresenterProvider create(
            LoginPresenterFactory module,
            Provider<MerchantRepository> repositoryProvider,
            Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider,
            Provider<AuthTokenStore> sessionStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<MobileServiceProvider> mobileServiceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainThreadSchedulerProvider
    ) {
        return new LoginPresenterProvider(
                module, repositoryProvider, storeRepositoryProvider,
                sessionStoreProvider, errorHandlerProvider, mobileServiceProvider,
                ioSchedulerProvider, mainThreadSchedulerProvider
        );
    }

    /**
     * Usable without a provider instance when the caller already holds the values. The factory is
     * the receiver and gets the other seven values as arguments. A null from create throws
     * NullPointerException with the message below.
     */
    public static LoginPresenterContract provideLoginPresenter(
            LoginPresenterFactory instance,
            MerchantRepository repository,
            com.talvovan.merchant.data.store.MerchantRepository storeRepository,
            AuthTokenStore sessionStore,
            ErrorHandler errorHandler,
            MobileServiceProvider mobileServiceProvider,
            Scheduler ioScheduler,
            Scheduler mainThreadScheduler
    ) {
        return Preconditions.checkNotNull(
            instance.create(repository, storeRepository,
                            sessionStore, errorHandler, mobileServiceProvider,
                            ioScheduler, mainThreadScheduler
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public LoginPresenterContract get() {
        // Provider values are requested left to right in parameter order, so when one provider
        // throws, those before it have already been called. Each call re-reads every source, which
        // for LoginInjectorImpl's providers means a fresh AppComponent getter call each time.
        return provideLoginPresenter(
                module, repositoryProvider.get(), storeRepositoryProvider.get(),
                sessionStoreProvider.get(), errorHandlerProvider.get(), mobileServiceProvider.get(),
                ioSchedulerProvider.get(), mainThreadSchedulerProvider.get()
        );
    }
}
