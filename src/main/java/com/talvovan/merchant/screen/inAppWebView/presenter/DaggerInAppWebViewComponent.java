/*
 * Builds the object graph that gives InAppWebViewController its presenter. Builder requires both a
 * PresenterFactory module and an AppComponent. initialize turns five AppComponent getters into
 * Provider objects, hands them to InAppWebViewPresenterFactory and wraps that in DoubleCheck. The
 * first inject call therefore builds the presenter, and every later inject on the same component
 * receives that same instance.
 */
package com.talvovan.merchant.screen.inAppWebView.presenter;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewController;
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewFieldInjector;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Gives InAppWebViewController its presenter through inject. Only Builder can create it,
 * because the constructor is private.
 */
public final class DaggerInAppWebViewComponent implements InAppWebViewComponent {
    private Provider<com.talvovan.merchant.data.MerchantRepository> dataProvider;

    /**
     * Yields the AuthTokenStore from AppComponent.getSessionStore; the presenter receives it
     * between the repository and the error handler.
     */
    private Provider<com.talvovan.merchant.data.AuthTokenStore> sessionStoreProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Both scheduler providers share the type Scheduler, so only the AppComponent getter each one
     * calls tells them apart.
     */
    private Provider<Scheduler> ioSchedulerProvider;

    private Provider<Scheduler> mainThreadSchedulerProvider;

    /**
     * Memoized through DoubleCheck, so its get builds at most one presenter per component.
     */
    private Provider<com.talvovan.merchant.screen.inAppWebView.InAppWebViewPresenter> presenterProvider;

    private void initialize(final PresenterFactory presenterFactoryParam, final AppComponent appComponentParam) {
        this.dataProvider = new DaggerInAppWebViewComponent.DataProvider(appComponentParam);
        this.sessionStoreProvider = new DaggerInAppWebViewComponent.SessionStoreProvider(appComponentParam);
        this.errorHandlerProvider = new DaggerInAppWebViewComponent.ErrorHandlerProvider(appComponentParam);
        this.ioSchedulerProvider = new DaggerInAppWebViewComponent.IoSchedulerProvider(appComponentParam);
        this.mainThreadSchedulerProvider = new DaggerInAppWebViewComponent.MainThreadSchedulerProvider(appComponentParam);
        // Must stay after the five assignments above, because create reads those fields when
        // called; run earlier, it would capture nulls and the first get would throw
        // NullPointerException.
        this.presenterProvider = DoubleCheck.provider(InAppWebViewPresenterFactory.create(presenterFactoryParam, dataProvider, sessionStoreProvider, errorHandlerProvider, ioSchedulerProvider, mainThreadSchedulerProvider));
    }

    /**
     * Resolves the cached presenter and stores it in the controller's field, overwriting any
     * earlier value.
     */
    private InAppWebViewController injectMembers(InAppWebViewController instance) {
        InAppWebViewFieldInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Can be called for several controllers, and all of them receive the presenter held by this
     * component.
     */
    @Override
    public void inject(InAppWebViewController instance) {
        injectMembers(instance);
    }

    /**
     * Reachable only from Builder.build, after both arguments were checked for null.
     */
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

        /**
         * A null argument throws NullPointerException immediately, so a set module is never null.
         */
        public Builder setModule(PresenterFactory presenterFactory) {
            Preconditions.checkNotNull(presenterFactory);
            this.presenterFactory = presenterFactory;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Unlike the dish subcategory builder, the module has no default here: if either value is
         * missing, checkBuilderRequirement throws IllegalStateException before any provider
         * exists.
         */
        public InAppWebViewComponent build() {
            Preconditions.checkBuilderRequirement(presenterFactory, PresenterFactory.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerInAppWebViewComponent(presenterFactory, appComponent);
        }
    }

    /**
     * Calls getSessionStore on each get and throws NullPointerException with the message below if
     * it returns null.
     */
    private static class SessionStoreProvider implements Provider<com.talvovan.merchant.data.AuthTokenStore> {
        private final AppComponent appComponent;

        SessionStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.talvovan.merchant.data.AuthTokenStore get() {
            com.talvovan.merchant.data.AuthTokenStore store = appComponent.getSessionStore();
            Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
            return store;
        }
    }

    /**
     * Reads the data-package MerchantRepository from getAppDatabase on each get, rejecting null.
     */
    private static class DataProvider implements Provider<com.talvovan.merchant.data.MerchantRepository> {
        private final AppComponent appComponent;

        DataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.talvovan.merchant.data.MerchantRepository get() {
            com.talvovan.merchant.data.MerchantRepository repository = appComponent.getAppDatabase();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Fetches the ErrorHandler from AppComponent on each get, rejecting null.
     */
    private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorHandler get() {
            ErrorHandler handler = appComponent.getErrorHandler();
            Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    /**
     * Supplies the main-thread scheduler, which providePresenter receives last, under the name
     * mainThread.
     */
    private static class MainThreadSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        MainThreadSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            Scheduler scheduler = appComponent.getMainThreadScheduler();
            Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }

    /**
     * Supplies the io scheduler, which providePresenter receives under the name io.
     */
    private static class IoSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        IoSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            // No caching here: each get asks AppComponent again, though DoubleCheck means this
            // runs only when the presenter is first built.
            Scheduler scheduler = appComponent.getIoScheduler();
            Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }
}
