package com.talvovan.merchant.screen.inAppWebView.presenter;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewPresenter;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates an InAppWebViewPresenter through the module on each get call, with fresh provider values
 * each time.
 */
public final class InAppWebViewPresenterFactory implements Provider<InAppWebViewPresenter> {
    private final PresenterFactory module;

    private final Provider<com.talvovan.merchant.data.MerchantRepository> dataProvider;

    private final Provider<com.talvovan.merchant.data.AuthTokenStore> repositoryProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<Scheduler> listProvider;

    private final Provider<Scheduler> itemListProvider;

    public InAppWebViewPresenterFactory(
            PresenterFactory module,
            Provider<com.talvovan.merchant.data.MerchantRepository> dataProvider,
            Provider<com.talvovan.merchant.data.AuthTokenStore> repositoryProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<Scheduler> listProvider,
            Provider<Scheduler> itemListProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.listProvider = listProvider;
        this.itemListProvider = itemListProvider;
    }

    @Override
    public InAppWebViewPresenter get() {
        // Order must follow providePresenter, where repository comes before errorHandler. The two
        // trailing Scheduler values look alike to the compiler, so a swap would still build.
        return providePresenter(module, dataProvider.get(), repositoryProvider.get(), errorHandlerProvider.get(), listProvider.get(), itemListProvider.get());
    }

    public static InAppWebViewPresenterFactory create(
            PresenterFactory module,
            Provider<com.talvovan.merchant.data.MerchantRepository> dataProvider,
            Provider<com.talvovan.merchant.data.AuthTokenStore> repositoryProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<Scheduler> listProvider,
            Provider<Scheduler> itemListProvider) {
        return new InAppWebViewPresenterFactory(module, dataProvider, repositoryProvider, errorHandlerProvider, listProvider, itemListProvider);
    }

    /**
     * io receives whatever listProvider yields; in DaggerInAppWebViewComponent that is the
     * io scheduler.
     */
    public static InAppWebViewPresenter providePresenter(
            PresenterFactory instance,
            com.talvovan.merchant.data.MerchantRepository data,
            com.talvovan.merchant.data.AuthTokenStore repository,
            ErrorHandler errorHandler,
            Scheduler io,
            Scheduler mainThread) {
        InAppWebViewPresenter presenter = instance.createPresenter(data, repository, errorHandler, io, mainThread);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
