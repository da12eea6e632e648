/*
 * Builds the main screen's object graph from an AppComponent and serves two injection targets:
 * MainController receives a main presenter and MenuViewImpl receives a menu presenter. initialize
 * creates six lazy providers that each read one dependency from the AppComponent, then wraps
 * MainPresenterProvider and MenuPresenterProvider in caching DoubleCheck providers. As a result
 * each component instance holds at most one main presenter and one menu presenter, shared by every
 * controller or view injected through it. Both presenters are built from the same MainModule
 * instance.
 */
package com.talvovan.merchant.screen.main.main.inject;

import com.talvovan.merchant.base.navigation.MenuPresenter;
import com.talvovan.merchant.base.navigation.MenuViewImpl;
import com.talvovan.merchant.base.navigation.NavigationTargetBinder;
import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.main.main.MainController;
import com.talvovan.merchant.screen.main.main.MainPresenterContract;
import com.talvovan.merchant.screen.main.main.MainScreenInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Scheduler;

@SuppressWarnings("all")
public final class MainComponentImpl implements MainComponent {
    /**
     * Cached; built on the first inject(MainController) call, not when the component is created.
     */
    private Provider<MainPresenterContract> mainPresenterProvider;
    /**
     * Cached separately and needing only the store repository, so injecting a menu view never
     * triggers the main presenter's other dependencies.
     */
    private Provider<MenuPresenter> menuPresenterProvider;

    private Provider<MerchantRepository> repositoryProvider;
    private Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<BehaviorSubject<Boolean>> networkStatusProvider;
    private Provider<Scheduler> mainThreadSchedulerProvider;
    private Provider<Scheduler> ioSchedulerProvider;

    /**
     * The AppComponent is not kept as a field; after initialize it is reachable only through the
     * providers that captured it.
     */
    private MainComponentImpl(MainModule mainModule, AppComponent appComponent) {
        initialize(mainModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final MainModule mainModule,
            final AppComponent appComponent
    ) {
        // None of these constructors call the AppComponent; each getter runs only when a presenter
        // is first built.
        this.repositoryProvider = new RepositoryProvider(appComponent);
        this.storeRepositoryProvider = new StoreRepositoryProvider(appComponent);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.networkStatusProvider = new NetworkStatusStreamProvider(appComponent);
        this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(appComponent);
        this.ioSchedulerProvider = new IoSchedulerProvider(appComponent);
        // Positional order must be main-thread then io to match MainPresenterProvider.
        // Both have type Provider<Scheduler>, so the compiler will not catch a swap.
        this.mainPresenterProvider = DoubleCheck.provider(
                MainPresenterProvider.create(mainModule, repositoryProvider, storeRepositoryProvider,
                                             errorHandlerProvider, networkStatusProvider,
                                             mainThreadSchedulerProvider, ioSchedulerProvider
                ));
        // Shares storeRepositoryProvider with the main presenter; because that provider does not
        // cache, each presenter triggers its own getLocalDataSource call.
        this.menuPresenterProvider = DoubleCheck.provider(MenuPresenterProvider.create(mainModule,
                                                                                       storeRepositoryProvider
        ));
    }

    private MainController injectMainController(MainController instance) {
        // A failure while building the presenter propagates and leaves the controller's field
        // unset; DoubleCheck does not cache a thrown result, so the next inject retries.
        MainScreenInjector.injectPresenter(instance, mainPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(MainController controller) {
        injectMainController(controller);
    }

    @Override
    public void injectNavigation(MenuViewImpl instance) {
        injectMenuViewImpl(instance);
    }

    private MenuViewImpl injectMenuViewImpl(MenuViewImpl instance) {
        // Passes the view and the cached menu presenter to NavigationTargetBinder.bindTarget, so
        // every view injected through this component gets the same presenter.
        NavigationTargetBinder.bindTarget(instance, menuPresenterProvider.get());
        return instance;
    }

    /**
     * mainModule is optional and replaced by a new MainModule in build; appComponent is required.
     */
    public static final class Builder {
        private MainModule mainModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder mainModule(MainModule mainModule) {
            // Null is rejected here with NullPointerException instead of falling back to the
            // default module.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Example: builder().appComponent(c).build() uses new MainModule(), while omitting
         * appComponent makes checkBuilderRequirement throw IllegalStateException.
         */
        public MainComponent build() {
            if (mainModule == null) {
                this.mainModule = new MainModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MainComponentImpl(mainModule, appComponent);
        }
    }

    private static class MainThreadSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        MainThreadSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            // Each scheduler provider calls its getter on every get(); the main and io pair differ
            // only in which getter they call.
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

    /**
     * Passes on whatever the component's getNetworkStatusStream returns, checked only for null.
     */
    private static class NetworkStatusStreamProvider implements Provider<BehaviorSubject<Boolean>> {
        private final AppComponent appComponent;

        NetworkStatusStreamProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BehaviorSubject<Boolean> get() {
            return Preconditions.checkNotNull(appComponent.getNetworkStatusStream(), "Cannot return null from a non-@Nullable component method");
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
            // The store MerchantRepository comes from getLocalDataSource, while RepositoryProvider
            // below uses getAppDatabase.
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
            return Preconditions.checkNotNull(appComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
