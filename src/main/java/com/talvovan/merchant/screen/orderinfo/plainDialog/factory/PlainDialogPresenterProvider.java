/*
 * Produces plain dialog presenters by taking the repository, error handler, main-thread scheduler
 * and io scheduler from their providers and passing them to
 * PlainDialogPresenterFactory.createPresenter. The constructor and create() only store references,
 * and get() does the work by delegating to the static providePlainDialogPresenter. Nothing is
 * cached here, so each get() calls createPresenter again. PlainDialogComponentImpl adds caching by
 * wrapping this provider in DoubleCheck.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog.factory;

import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.screen.orderinfo.plainDialog.PlainDialogPresenter;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class PlainDialogPresenterProvider implements Provider<PlainDialogPresenter> {
    private final PlainDialogPresenterFactory module;

    private final Provider<MerchantRepository> dataSourceProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * This field is declared before ioSchedulerProvider to follow the parameter order, which puts
     * the main-thread scheduler first, as in createPresenter.
     */
    private final Provider<Scheduler> mainThreadSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;


    /**
     * No null checks are done here, so a null provider only fails when get() first calls it.
     */
    public PlainDialogPresenterProvider(
            PlainDialogPresenterFactory module,
            Provider<MerchantRepository> dataSourceProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<Scheduler> mainThreadSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    /**
     * Callers must pass the main-thread scheduler provider before the io one. Both have the same
     * type, so the compiler cannot catch a swap.
     */
    public static PlainDialogPresenterProvider create(
            PlainDialogPresenterFactory module,
            Provider<MerchantRepository> dataSourceProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<Scheduler> mainThreadSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        return new PlainDialogPresenterProvider(
                module,
                dataSourceProvider,
                errorHandlerProvider,
                mainThreadSchedulerProvider,
                ioSchedulerProvider);
    }

    /**
     * Because this method is static, it can build a presenter from plain values without providers.
     * A null from createPresenter becomes a NullPointerException with the given message.
     */
    public static PlainDialogPresenter providePlainDialogPresenter(
            PlainDialogPresenterFactory instance,
            MerchantRepository dataSource,
            ErrorHandler errorHandler,
            Scheduler mainThreadScheduler,
            Scheduler ioScheduler) {
        return Preconditions.checkNotNull(
                instance.createPresenter(dataSource, errorHandler, mainThreadScheduler, ioScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlainDialogPresenter get() {
        // Every dependency is pulled again on each call. The main-thread and io Scheduler values are
        // passed in that order, and position alone tells them apart.
        return providePlainDialogPresenter(
                module,
                dataSourceProvider.get(),
                errorHandlerProvider.get(),
                mainThreadSchedulerProvider.get(),
                ioSchedulerProvider.get());
    }

}
