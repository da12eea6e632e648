/*
 * Creates a PasswordRecoverPresenterContract on demand from five providers and a
 * PasswordRecoverModule. create() and the constructor only store the module and the providers, and
 * nothing is resolved until get(). get() pulls one value from each provider and passes them in
 * fixed order to the static providePresenter. That method calls the module and throws
 * NullPointerException if the module returns null. The factory holds no result between calls, so
 * each get() builds a new presenter unless a caller such as DoubleCheck caches it.
 */
package com.talvovan.merchant.screen.passwordRecover.injection;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverPresenterContract;
import com.talvovan.merchant.util.DeviceHelper;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a PasswordRecoverPresenterContract by passing the five provided values to
 * PasswordRecoverModule.providePresenter.
 */
public final class PasswordRecoverPresenterFactory implements Provider {
    /**
     * The module whose providePresenter method actually builds the presenter. When the component's
     * builder was not given one, this is the default instance that builder creates.
     */
    private final PasswordRecoverModule component;

    private final Provider<MerchantRepository> dataRepositoryProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<DeviceHelper> deviceHelperProvider;

    private final Provider<Scheduler> mainThreadSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    public PasswordRecoverPresenterFactory(PasswordRecoverModule component,
            Provider<MerchantRepository> dataRepositoryProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<DeviceHelper> deviceHelperProvider,
            Provider<Scheduler> mainThreadSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        this.component = component;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.deviceHelperProvider = deviceHelperProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    /**
     * Forwarding factory method used by PasswordRecoverComponentImpl. It performs no null checks
     * on the module or the providers, so a null shows up only once get() runs.
     */
    public static PasswordRecoverPresenterFactory create(PasswordRecoverModule component,
            Provider<MerchantRepository> dataRepositoryProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<DeviceHelper> deviceHelperProvider,
            Provider<Scheduler> mainThreadSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        return new PasswordRecoverPresenterFactory(component, dataRepositoryProvider,
                errorHandlerProvider, deviceHelperProvider, mainThreadSchedulerProvider,
                ioSchedulerProvider);
    }

    /**
     * Static so callers can build a presenter from plain values without a factory instance. The
     * result must be non-null, otherwise checkNotNull throws with the message below.
     */
    public static PasswordRecoverPresenterContract providePresenter(PasswordRecoverModule instance,
            MerchantRepository dataRepository, ErrorHandler errorHandler,
            DeviceHelper deviceHelper, Scheduler mainThreadScheduler, Scheduler ioScheduler) {
        PasswordRecoverPresenterContract passwordRecoverPresenter =
                instance.providePresenter(dataRepository, errorHandler, deviceHelper,
                        mainThreadScheduler, ioScheduler);
        Preconditions.checkNotNull(passwordRecoverPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return passwordRecoverPresenter;
    }

    /**
     * Every call draws a fresh value from each of the five providers and asks the module again.
     * The order must match providePresenter: repository, error handler, DeviceHelper, then the two
     * Scheduler schedulers, which the compiler cannot tell apart.
     */
    @Override
    public PasswordRecoverPresenterContract get() {
        return providePresenter(
                component,
                dataRepositoryProvider.get(),
                errorHandlerProvider.get(),
                deviceHelperProvider.get(),
                mainThreadSchedulerProvider.get(),
                ioSchedulerProvider.get());
    }
}
