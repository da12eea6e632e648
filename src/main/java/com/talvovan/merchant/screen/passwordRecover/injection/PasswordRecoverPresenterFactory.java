package com.talvovan.merchant.screen.passwordRecover.injection;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverPresenter2;
import com.talvovan.merchant.util.DeviceHelper;

import l.a.n_2;

/**
 * Builds a PasswordRecoverPresenter2 by passing the five provided values to
 * PasswordRecoverModule.providePresenter.
 */
public final class PasswordRecoverPresenterFactory implements m.a.a {
    private final PasswordRecoverModule component;

    private final m.a.a<MerchantRepository> dataRepositoryProvider;

    private final m.a.a<ErrorHandler> errorHandlerProvider;

    private final m.a.a<DeviceHelper> resourceManagerProvider;

    private final m.a.a<n_2> primaryConfigProvider;

    private final m.a.a<n_2> secondaryConfigProvider;

    public PasswordRecoverPresenterFactory(PasswordRecoverModule component,
            m.a.a<MerchantRepository> dataRepositoryProvider,
            m.a.a<ErrorHandler> errorHandlerProvider,
            m.a.a<DeviceHelper> resourceManagerProvider,
            m.a.a<n_2> primaryConfigProvider, m.a.a<n_2> secondaryConfigProvider) {
        this.component = component;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.primaryConfigProvider = primaryConfigProvider;
        this.secondaryConfigProvider = secondaryConfigProvider;
    }

    public static PasswordRecoverPresenterFactory create(PasswordRecoverModule component,
            m.a.a<MerchantRepository> dataRepositoryProvider,
            m.a.a<ErrorHandler> errorHandlerProvider,
            m.a.a<DeviceHelper> resourceManagerProvider,
            m.a.a<n_2> primaryConfigProvider,
            m.a.a<n_2> secondaryConfigProvider) {
        return new PasswordRecoverPresenterFactory(component, dataRepositoryProvider,
                errorHandlerProvider, resourceManagerProvider, primaryConfigProvider,
                secondaryConfigProvider);
    }

    /**
     * Static, so a presenter can be built from plain values without a factory instance. The
     * message states the rule that the module method must not return null.
     */
    public static PasswordRecoverPresenter2 providePresenter(PasswordRecoverModule instance,
            MerchantRepository dataRepository, ErrorHandler errorHandler,
            DeviceHelper resourceManager, n_2 primaryConfig, n_2 secondaryConfig) {
        PasswordRecoverPresenter2 passwordRecoverPresenter =
                instance.providePresenter(dataRepository, errorHandler, resourceManager,
                        primaryConfig, secondaryConfig);
        i.a.b.c(passwordRecoverPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return passwordRecoverPresenter;
    }

    /**
     * Every call draws a fresh value from each of the five providers and asks the module again.
     * The order must match providePresenter: repository, error handler, DeviceHelper, then the two
     * n_2 schedulers, which the compiler cannot tell apart.
     */
    @Override
    public PasswordRecoverPresenter2 get() {
        return providePresenter(
                component,
                dataRepositoryProvider.get(),
                errorHandlerProvider.get(),
                resourceManagerProvider.get(),
                primaryConfigProvider.get(),
                secondaryConfigProvider.get());
    }
}
