/*
 * Adapts a StopListPresenterFactory to the javax.inject Provider interface. get() delegates to the
 * static providePresenter, which asks the factory for a new presenter on each call and rejects a
 * null result.
 */
package com.talvovan.merchant.screen.main.stoplist.component;

import com.talvovan.merchant.screen.main.stoplist.StopListPresenterContract;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StopListPresenterProvider implements Provider<StopListPresenterContract> {
    private final StopListPresenterFactory module;

    public StopListPresenterProvider(StopListPresenterFactory module) {
        this.module = module;
    }

    @Override
    public StopListPresenterContract get() {
        return providePresenter(module);
    }

    public static StopListPresenterProvider create(StopListPresenterFactory module) {
        return new StopListPresenterProvider(module);
    }

    public static StopListPresenterContract providePresenter(StopListPresenterFactory module) {
        // checkNotNull throws a NullPointerException carrying this message if createPresenter
        // returns null, so callers never receive null.
        return Preconditions.checkNotNull(module.createPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
