package com.talvovan.merchant.screen.orderinfo.radioDialog.presenterBinding;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogPresenter;

import l.a.n_2;

/**
 * Builds a RadioDialogPresenter by passing the four provided values to
 * PresenterFactory.createPresenter.
 */
public final class RadioDialogPresenterFactory implements m.a.a {
    private final PresenterFactory component;

    private final m.a.a<MerchantRepository> dataRepositoryProvider;

    private final m.a.a<ErrorHandler> errorHandlerProvider;

    private final m.a.a<n_2> primaryConfigProvider;

    private final m.a.a<n_2> secondaryConfigProvider;

    public RadioDialogPresenterFactory(PresenterFactory component,
            m.a.a<MerchantRepository> dataRepositoryProvider,
            m.a.a<ErrorHandler> errorHandlerProvider, m.a.a<n_2> primaryConfigProvider,
            m.a.a<n_2> secondaryConfigProvider) {
        this.component = component;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.primaryConfigProvider = primaryConfigProvider;
        this.secondaryConfigProvider = secondaryConfigProvider;
    }

    public static RadioDialogPresenterFactory create(PresenterFactory component,
            m.a.a<MerchantRepository> dataRepositoryProvider,
            m.a.a<ErrorHandler> errorHandlerProvider, m.a.a<n_2> primaryConfigProvider,
            m.a.a<n_2> secondaryConfigProvider) {
        return new RadioDialogPresenterFactory(component, dataRepositoryProvider,
                errorHandlerProvider, primaryConfigProvider, secondaryConfigProvider);
    }

    /**
     * Static, so a presenter can be built from plain values without a factory instance. The
     * message states the rule that createPresenter must not return null.
     */
    public static RadioDialogPresenter providePresenter(PresenterFactory instance,
            MerchantRepository dataRepository, ErrorHandler errorHandler,
            n_2 primaryConfig, n_2 secondaryConfig) {
        RadioDialogPresenter radioDialogPresenter =
                instance.createPresenter(dataRepository, errorHandler, primaryConfig, secondaryConfig);
        i.a.b.c(radioDialogPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return radioDialogPresenter;
    }

    /**
     * Every call draws a fresh value from each provider and asks the PresenterFactory again.
     * Argument positions must match providePresenter, because the two n_2 values are
     * interchangeable to the compiler.
     */
    @Override
    public RadioDialogPresenter get() {
        return providePresenter(
                component,
                dataRepositoryProvider.get(),
                errorHandlerProvider.get(),
                primaryConfigProvider.get(),
                secondaryConfigProvider.get());
    }
}
