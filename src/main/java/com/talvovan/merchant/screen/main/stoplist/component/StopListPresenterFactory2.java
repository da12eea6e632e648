package com.talvovan.merchant.screen.main.stoplist.component;

import com.talvovan.merchant.screen.main.stoplist.StopListPresenter2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new presenter on each get(); caching comes only from the DoubleCheck wrapper in
 * StoplistComponentImpl.
 */
public final class StopListPresenterFactory2 implements Provider<StopListPresenter2> {
    private final StopListPresenterFactory module;

    public StopListPresenterFactory2(StopListPresenterFactory module) {
        this.module = module;
    }

    @Override
    public StopListPresenter2 get() {
        return providePresenter(module);
    }

    public static StopListPresenterFactory2 create(StopListPresenterFactory module) {
        return new StopListPresenterFactory2(module);
    }

    public static StopListPresenter2 providePresenter(StopListPresenterFactory module) {
        // A null from createPresenter throws NullPointerException.
        return Preconditions.checkNotNull(module.createPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
