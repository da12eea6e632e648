package com.talvovan.merchant.screen.inAppWebView.presenter;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewController;
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewFieldInjector;

import l.a.n_2;

/**
 * Gives InAppWebViewController its presenter through attachPresenter. Only Builder can create it,
 * because the constructor is private.
 */
public final class DaggerInAppWebViewComponent implements PresenterReceiver {
    private m.a.a<com.talvovan.merchant.data.MerchantRepository> dataProvider;

    /**
     * Holds the AuthTokenStore returned by getSessionStore.
     */
    private m.a.a<com.talvovan.merchant.data.AuthTokenStore> repositoryProvider;

    private m.a.a<ErrorHandler> errorHandlerProvider;

    private m.a.a<n_2> listProvider;

    private m.a.a<n_2> itemListProvider;

    private m.a.a<com.talvovan.merchant.screen.inAppWebView.InAppWebViewPresenter> presenterProvider;

    private void initialize(final PresenterFactory presenterFactoryParam, final AppComponent appComponentParam) {
        this.dataProvider = new DaggerInAppWebViewComponent.DataProvider(appComponentParam);
        this.repositoryProvider = new DaggerInAppWebViewComponent.ReviewRepositoryProvider(appComponentParam);
        this.errorHandlerProvider = new DaggerInAppWebViewComponent.ErrorHandlerProvider(appComponentParam);
        this.listProvider = new DaggerInAppWebViewComponent.SecondListProvider(appComponentParam);
        this.itemListProvider = new DaggerInAppWebViewComponent.ItemListProvider(appComponentParam);
        // Must stay last, since create captures the provider fields as they are now. Order differs
        // from the dish subcategory component: the token store comes before the error handler.
        this.presenterProvider = i.a.a.a(InAppWebViewPresenterFactory.create(presenterFactoryParam, dataProvider, repositoryProvider, errorHandlerProvider, listProvider, itemListProvider));
    }

    private InAppWebViewController injectMembers(InAppWebViewController instance) {
        InAppWebViewFieldInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void attachPresenter(InAppWebViewController instance) {
        injectMembers(instance);
    }

    private DaggerInAppWebViewComponent(final PresenterFactory presenterFactoryParam, final AppComponent appComponentParam) {
        initialize(presenterFactoryParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PresenterFactory presenterFactory;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setModule(PresenterFactory presenterFactory) {
            i.a.b.b(presenterFactory);
            this.presenterFactory = presenterFactory;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            i.a.b.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Unlike the dish subcategory builder, there is no PresenterFactory default. Both values
         * go through a check before construction.
         */
        public PresenterReceiver build() {
            i.a.b.a(presenterFactory, PresenterFactory.class);
            i.a.b.a(appComponent, AppComponent.class);
            return new DaggerInAppWebViewComponent(presenterFactory, appComponent);
        }
    }

    /**
     * Fetches the session store from appComponent on every call and keeps nothing here.
     */
    private static class ReviewRepositoryProvider implements m.a.a<com.talvovan.merchant.data.AuthTokenStore> {
        private final AppComponent appComponent;

        ReviewRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.talvovan.merchant.data.AuthTokenStore get() {
            com.talvovan.merchant.data.AuthTokenStore store = appComponent.getSessionStore();
            i.a.b.c(store, "Cannot return null from a non-@Nullable component method");
            return store;
        }
    }

    private static class DataProvider implements m.a.a<com.talvovan.merchant.data.MerchantRepository> {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.talvovan.merchant.data.MerchantRepository get() {
            com.talvovan.merchant.data.MerchantRepository repository = appComponent.getAppDatabase();
            i.a.b.c(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    private static class ErrorHandlerProvider implements m.a.a<ErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorHandler get() {
            ErrorHandler handler = appComponent.getErrorHandler();
            i.a.b.c(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    private static class ItemListProvider implements m.a.a<n_2> {
        private final AppComponent appComponent;

        ItemListProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n_2 get() {
            n_2 scheduler = appComponent.getMainThreadScheduler();
            i.a.b.c(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }

    /**
     * Supplies the computation scheduler, which providePresenter receives under the name io.
     */
    private static class SecondListProvider implements m.a.a<n_2> {
        private final AppComponent appComponent;

        SecondListProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public n_2 get() {
            n_2 scheduler = appComponent.getComputationScheduler();
            i.a.b.c(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }
}
