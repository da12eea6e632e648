/*
 * Builds the login screen's object graph from an AppComponent and fills a LoginController's fields
 * on inject. The Builder checks its inputs and creates the injector, whose constructor wires seven
 * small providers that each read one dependency from the AppComponent. It then wraps a
 * LoginPresenterProvider built on those providers in a caching DoubleCheck. Each inject call takes
 * the cached presenter and a permission requester read fresh from the AppComponent, and hands both
 * to LoginScreenInjector. A null from an AppComponent getter surfaces as a NullPointerException
 * when that dependency is first requested, not when the injector is built.
 */
package com.talvovan.merchant.screen.login.factory;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.push.MobileServiceProvider;
import com.talvovan.merchant.screen.login.LoginController;
import com.talvovan.merchant.screen.login.LoginPresenterContract;
import com.talvovan.merchant.screen.login.LoginScreenInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class LoginInjectorImpl implements LoginInjector {
    /**
     * Kept beyond initialize because injectLoginController reads the permission requester from it
     * on every call; the other dependencies are reached only through the providers.
     */
    private final AppComponent appComponent;

    /**
     * Holds the DoubleCheck wrapper, so one presenter exists per injector instance and every
     * controller injected through it receives that same object.
     */
    private Provider<LoginPresenterContract> loginPresenterProvider;
    private Provider<MerchantRepository> repositoryProvider;
    private Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<Scheduler> ioSchedulerProvider;
    private Provider<Scheduler> mainThreadSchedulerProvider;
    private Provider<MobileServiceProvider> mobileServiceProvider;
    private Provider<AuthTokenStore> sessionStoreProvider;

    /**
     * Private so instances come only from Builder.build, which has already checked that
     * appComponent is non-null.
     */
    private LoginInjectorImpl(LoginPresenterFactory loginPresenterFactory, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(loginPresenterFactory, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final LoginPresenterFactory loginPresenterFactory,
            final AppComponent appComponent
    ) {
        // These providers are lazy: each only stores the component here, and its AppComponent
        // getter runs when the presenter is first built.
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.storeRepositoryProvider = new StoreRepositoryProvider(appComponent);
        this.sessionStoreProvider = new SessionStoreProvider(appComponent);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.mobileServiceProvider = new MobileServiceSource(appComponent);
        this.ioSchedulerProvider = new IoSchedulerProvider(appComponent);
        this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
        // DoubleCheck.provider caches the first successful get() result, so after one successful
        // build the seven dependency providers are not called again by this injector; arguments
        // keep LoginPresenterProvider's order, io scheduler before main-thread scheduler.
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterProvider.create(
                loginPresenterFactory, repositoryProvider, storeRepositoryProvider, sessionStoreProvider,
                errorHandlerProvider, mobileServiceProvider, ioSchedulerProvider, mainThreadSchedulerProvider
        ));
    }

    private LoginController injectLoginController(LoginController instance) {
        // The presenter goes in before the permission requester; if building the presenter throws,
        // the controller is left with neither field set.
        LoginScreenInjector.injectPresenter(instance, loginPresenterProvider.get());
        // Unlike the presenter, this value is not cached, so each inject call asks the
        // AppComponent again and fails with NullPointerException on null.
        LoginScreenInjector.injectPermissionRequester(instance, Preconditions.checkNotNull(appComponent.getPermissionRequester(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Mutates the given controller in place; the instance returned by injectLoginController is
     * discarded.
     */
    @Override
    public void inject(LoginController controller) {
        injectLoginController(controller);
    }

    /**
     * Collects the two inputs: loginPresenterFactory is optional and appComponent is required.
     */
    public static final class Builder {
        private LoginPresenterFactory loginPresenterFactory;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder loginPresenterFactory(LoginPresenterFactory loginPresenterFactory) {
            // Rejects null right away with NullPointerException instead of letting build fall back
            // to a default factory.
            this.loginPresenterFactory = Preconditions.checkNotNull(loginPresenterFactory);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Example: builder().appComponent(c).build() gets a fresh LoginPresenterFactory, while
         * builder().build() with no component throws IllegalStateException from
         * checkBuilderRequirement.
         */
        public LoginInjector build() {
            if (loginPresenterFactory == null) {
                this.loginPresenterFactory = new LoginPresenterFactory();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LoginInjectorImpl(loginPresenterFactory, appComponent);
        }
    }

    /**
     * Reads from the AppComponent on every get() with no caching of its own; any caching comes
     * from the DoubleCheck wrapper upstream.
     */
    private static class MobileServiceSource implements Provider<MobileServiceProvider> {
        private final AppComponent appComponent;

        MobileServiceSource(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MobileServiceProvider get() {
            return Preconditions.checkNotNull(appComponent.getMobileServiceProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainThreadSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        MainThreadSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(appComponent.getMainThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class IoSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        IoSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<ErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class StoreRepositoryProvider implements Provider<com.talvovan.merchant.data.store.MerchantRepository> {
        private final AppComponent appComponent;

        StoreRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.talvovan.merchant.data.store.MerchantRepository get() {
            // The store MerchantRepository is supplied by the component's getLocalDataSource
            // getter.
            return Preconditions.checkNotNull(appComponent.getLocalDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryProvider implements Provider<MerchantRepository> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MerchantRepository get() {
            // The data MerchantRepository comes from getAppDatabase, so the two same-named
            // repository types are read through different component getters.
            return Preconditions.checkNotNull(appComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SessionStoreProvider implements Provider<AuthTokenStore> {
        private final AppComponent appComponent;

        SessionStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AuthTokenStore get() {
            return Preconditions.checkNotNull(appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
