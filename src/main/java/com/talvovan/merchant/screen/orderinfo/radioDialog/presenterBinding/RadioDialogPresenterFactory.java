/*
 * Turns five providers into a RadioDialogPresenter by delegating to
 * PresenterFactory.createPresenter. create() and the constructor only store the PresenterFactory
 * and the providers. get() resolves each provider and hands the values to the static
 * providePresenter, which calls createPresenter and rejects a null result. The factory itself
 * keeps no presenter between calls, so any caching is left to whoever wraps it, such as
 * DoubleCheck in RadioDialogComponentImpl.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog.presenterBinding;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogPresenter;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RadioDialogPresenterFactory implements Provider<RadioDialogPresenter> {
    private final PresenterFactory component;

    private final Provider<MerchantRepository> dataRepositoryProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<Scheduler> mainThreadSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    public RadioDialogPresenterFactory(PresenterFactory component,
            Provider<MerchantRepository> dataRepositoryProvider,
            Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> mainThreadSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        this.component = component;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    /**
     * Static entry used by RadioDialogComponentImpl. It only forwards to the constructor, which
     * stores the arguments without null checks, so a null provider shows up only when get() runs.
     */
    public static RadioDialogPresenterFactory create(PresenterFactory component,
            Provider<MerchantRepository> dataRepositoryProvider,
            Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> mainThreadSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        return new RadioDialogPresenterFactory(component, dataRepositoryProvider,
                errorHandlerProvider, mainThreadSchedulerProvider, ioSchedulerProvider);
    }

    /**
     * Usable without a factory instance. A null from createPresenter throws NullPointerException
     * with the message below instead of reaching the controller.
     */
    public static RadioDialogPresenter providePresenter(PresenterFactory instance,
            MerchantRepository dataRepository, ErrorHandler errorHandler,
            Scheduler mainThreadScheduler, Scheduler ioScheduler) {
        RadioDialogPresenter radioDialogPresenter =
                instance.createPresenter(dataRepository, errorHandler, mainThreadScheduler, ioScheduler);
        Preconditions.checkNotNull(radioDialogPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return radioDialogPresenter;
    }

    /**
     * Every call draws a fresh value from each provider and asks the PresenterFactory again.
     * Argument positions must match providePresenter, because the two Scheduler values are
     * interchangeable to the compiler.
     */
    @Override
    public RadioDialogPresenter get() {
        return providePresenter(
                component,
                dataRepositoryProvider.get(),
                errorHandlerProvider.get(),
                mainThreadSchedulerProvider.get(),
                ioSchedulerProvider.get());
    }
}
