/*
 * Provider that creates an InAppWebViewPresenter. The constructor and create only store the module
 * and five providers. get resolves each provider at call time and passes the values to the static
 * providePresenter, which delegates to the module's createPresenter and rejects a null result.
 * Nothing is cached here, so each get builds a new presenter; the one-instance rule comes from the
 * DoubleCheck wrapper in DaggerInAppWebViewComponent.
 */
package com.talvovan.merchant.screen.inAppWebView.presenter;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewPresenter;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InAppWebViewPresenterFactory implements Provider<InAppWebViewPresenter> {
    /**
     * Not null-checked on entry; a null module only fails when providePresenter calls
     * createPresenter on it.
     */
    private final PresenterFactory module;

    private final Provider<com.talvovan.merchant.data.MerchantRepository> dataProvider;

    /**
     * Source of the AuthTokenStore passed third to providePresenter, after the repository.
     */
    private final Provider<com.talvovan.merchant.data.AuthTokenStore> sessionStoreProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> mainThreadSchedulerProvider;

    /**
     * Stores references only; no provider is queried until get runs.
     */
    public InAppWebViewPresenterFactory(
            PresenterFactory module,
            Provider<com.talvovan.merchant.data.MerchantRepository> dataProvider,
            Provider<com.talvovan.merchant.data.AuthTokenStore> sessionStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainThreadSchedulerProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    @Override
    public InAppWebViewPresenter get() {
        // Order must follow providePresenter, where sessionStore comes before errorHandler. The two
        // trailing Scheduler values look alike to the compiler, so a swap would still build.
        return providePresenter(module, dataProvider.get(), sessionStoreProvider.get(), errorHandlerProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get());
    }

    /**
     * Static entry point used by DaggerInAppWebViewComponent.initialize, the same as calling the
     * constructor.
     */
    public static InAppWebViewPresenterFactory create(
            PresenterFactory module,
            Provider<com.talvovan.merchant.data.MerchantRepository> dataProvider,
            Provider<com.talvovan.merchant.data.AuthTokenStore> sessionStoreProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainThreadSchedulerProvider) {
        return new InAppWebViewPresenterFactory(module, dataProvider, sessionStoreProvider, errorHandlerProvider, ioSchedulerProvider, mainThreadSchedulerProvider);
    }

    /**
     * io receives whatever ioSchedulerProvider yields; in DaggerInAppWebViewComponent that is the
     * io scheduler.
     */
    public static InAppWebViewPresenter providePresenter(
            PresenterFactory instance,
            com.talvovan.merchant.data.MerchantRepository data,
            com.talvovan.merchant.data.AuthTokenStore sessionStore,
            ErrorHandler errorHandler,
            Scheduler io,
            Scheduler mainThread) {
        // The arguments go to createPresenter in the same order they arrive, with io before
        // mainThread.
        InAppWebViewPresenter presenter = instance.createPresenter(data, sessionStore, errorHandler, io, mainThread);
        // A null presenter throws NullPointerException here, so the controller's presenter field
        // is never set to null through this path.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
