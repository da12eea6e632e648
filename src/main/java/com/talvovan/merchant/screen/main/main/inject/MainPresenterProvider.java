/*
 * Builds a main presenter from six dependencies supplied through providers: get() reads each
 * provider in turn and provideMainPresenter hands the values to MainModule.provideMainPresenter.
 * Arguments travel in one fixed order from constructor to fields to get() to the module call, with
 * the main-thread scheduler ahead of the io scheduler at each step. MainComponentImpl wraps an
 * instance in DoubleCheck, which is what limits it to one presenter per component.
 */
package com.talvovan.merchant.screen.main.main.inject;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.main.main.MainPresenterContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Scheduler;

/**
 * Unscoped: each get() asks every dependency provider again and builds a new MainPresenterContract.
 */
public final class MainPresenterProvider implements Provider<MainPresenterContract> {
    /**
     * MainModule instance whose provideMainPresenter builds the presenter; MainComponentImpl
     * passes this same instance to MenuPresenterProvider too.
     */
    private final MainModule module;
    private final Provider<MerchantRepository> repositoryProvider;
    private final Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    /**
     * Supplies the Boolean BehaviorSubject handed to the module as the networkStatusStream
     * argument.
     */
    private final Provider<BehaviorSubject<Boolean>> networkStatusProvider;
    private final Provider<Scheduler> mainThreadSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Main-thread comes before io here, which is the reverse of LoginPresenterProvider.
     * Both are Provider<Scheduler>, so a swapped argument compiles silently.
     */
    public MainPresenterProvider(MainModule module,
                                 Provider<MerchantRepository> repositoryProvider,
                                 Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider,
                                 Provider<ErrorHandler> errorHandlerProvider,
                                 Provider<BehaviorSubject<Boolean>> networkStatusProvider,
                                 Provider<Scheduler> mainThreadSchedulerProvider,
                                 Provider<Scheduler> ioSchedulerProvider
    ) {
        // Fields are assigned by name, so their order here does not matter; only the parameter
        // order must match callers.
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; MainComponentImpl calls
     * this one.
     */
    public static MainPresenterProvider create(MainModule module,
                                               Provider<MerchantRepository> repositoryProvider,
                                               Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider,
                                               Provider<ErrorHandler> errorHandlerProvider,
                                               Provider<BehaviorSubject<Boolean>> networkStatusProvider,
                                               Provider<Scheduler> mainThreadSchedulerProvider,
                                               Provider<Scheduler> ioSchedulerProvider
    ) {
        return new MainPresenterProvider(module,
                repositoryProvider, storeRepositoryProvider, errorHandlerProvider, networkStatusProvider,
                mainThreadSchedulerProvider, ioSchedulerProvider
        );
    }

    /**
     * Values go to the module in the same main-then-io order. A null result throws
     * NullPointerException.
     */
    public static MainPresenterContract provideMainPresenter(
            MainModule module,
            MerchantRepository repository,
            com.talvovan.merchant.data.store.MerchantRepository storeRepository,
            ErrorHandler errorHandler,
            BehaviorSubject<Boolean> networkStatusStream,
            Scheduler mainScheduler,
            Scheduler ioScheduler
    ) {
        // The module, not this class, decides how the values are combined; this step only adds the
        // null check.
        return Preconditions.checkNotNull(
                module.provideMainPresenter(repository, storeRepository,
                        errorHandler, networkStatusStream, mainScheduler, ioScheduler
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public MainPresenterContract get() {
        // Providers are called in parameter order; if one throws, the earlier ones have already
        // been read and no presenter is built. Example: a null from the io getter throws after the
        // five other providers ran.
        return provideMainPresenter(module,
                repositoryProvider.get(), storeRepositoryProvider.get(),
                errorHandlerProvider.get(), networkStatusProvider.get(),
                mainThreadSchedulerProvider.get(), ioSchedulerProvider.get()
        );
    }
}
