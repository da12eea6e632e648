package com.talvovan.merchant.screen.inAppWebView.presenter;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewPresenter;

import l.a.n_2;

/**
 * Creates an InAppWebViewPresenter through the module on each get call, with fresh provider values
 * each time.
 */
public final class InAppWebViewPresenterFactory implements m.a.a<InAppWebViewPresenter> {
    private final PresenterFactory module;

    private final m.a.a<com.talvovan.merchant.data.MerchantRepository> dataProvider;

    private final m.a.a<com.talvovan.merchant.data.AuthTokenStore> repositoryProvider;

    private final m.a.a<ErrorHandler> errorHandlerProvider;

    private final m.a.a<n_2> listProvider;

    private final m.a.a<n_2> itemListProvider;

    public InAppWebViewPresenterFactory(
            PresenterFactory module,
            m.a.a<com.talvovan.merchant.data.MerchantRepository> dataProvider,
            m.a.a<com.talvovan.merchant.data.AuthTokenStore> repositoryProvider,
            m.a.a<ErrorHandler> errorHandlerProvider,
            m.a.a<n_2> listProvider,
            m.a.a<n_2> itemListProvider) {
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
        // trailing n_2 values look alike to the compiler, so a swap would still build.
        return providePresenter(module, dataProvider.get(), repositoryProvider.get(), errorHandlerProvider.get(), listProvider.get(), itemListProvider.get());
    }

    public static InAppWebViewPresenterFactory create(
            PresenterFactory module,
            m.a.a<com.talvovan.merchant.data.MerchantRepository> dataProvider,
            m.a.a<com.talvovan.merchant.data.AuthTokenStore> repositoryProvider,
            m.a.a<ErrorHandler> errorHandlerProvider,
            m.a.a<n_2> listProvider,
            m.a.a<n_2> itemListProvider) {
        return new InAppWebViewPresenterFactory(module, dataProvider, repositoryProvider, errorHandlerProvider, listProvider, itemListProvider);
    }

    /**
     * io receives whatever listProvider yields; in DaggerInAppWebViewComponent that is the
     * computation scheduler.
     */
    public static InAppWebViewPresenter providePresenter(
            PresenterFactory instance,
            com.talvovan.merchant.data.MerchantRepository data,
            com.talvovan.merchant.data.AuthTokenStore repository,
            ErrorHandler errorHandler,
            n_2 io,
            n_2 mainThread) {
        InAppWebViewPresenter presenter = instance.createPresenter(data, repository, errorHandler, io, mainThread);
        i.a.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
