/*
 * Wires the stop-list screen. The Builder collects a StopListPresenterFactory and an AppComponent,
 * and the constructor runs initialize to wrap a StopListPresenterProvider in a DoubleCheck. inject
 * then pushes that provider's presenter into the controller through StopListInjector. Because
 * DoubleCheck memoizes, every controller injected by one component gets the same presenter.
 */
package com.talvovan.merchant.screen.main.stoplist.component;

import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.main.stoplist.StopListController;
import com.talvovan.merchant.screen.main.stoplist.StopListInjector;
import com.talvovan.merchant.screen.main.stoplist.StopListPresenterContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands a StopListPresenterContract to each StopListController passed to inject.
 */
public final class StoplistComponentImpl implements StopListComponent {
    private Provider<StopListPresenterContract> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final StopListPresenterFactory presenterFactoryParam, final AppComponent appComponentParam) {
        // DoubleCheck.provider calls the wrapped provider on the first get() and returns that
        // stored presenter afterwards; building a new component yields a new presenter.
        this.presenterProvider = DoubleCheck.provider(StopListPresenterProvider.create(presenterFactoryParam));
    }

    private StopListController injectStopListView(StopListController instance) {
        StopListInjector.injectAdapter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(StopListController instance) {
        injectStopListView(instance);
    }

    private StoplistComponentImpl(final StopListPresenterFactory presenterFactoryParam, AppComponent appComponentParam) {
        initialize(presenterFactoryParam, appComponentParam);
    }

    public static final class Builder {
        private StopListPresenterFactory presenterFactory;
        private AppComponent appComponent;

        private Builder() {
        }

        public StopListComponent build() {
            // A module is optional, so a default StopListPresenterFactory is created here when
            // none was set. A missing AppComponent instead makes checkBuilderRequirement throw
            // IllegalStateException.
            if (presenterFactory == null) {
                this.presenterFactory = new StopListPresenterFactory();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new StoplistComponentImpl(presenterFactory, appComponent);
        }

        public Builder module(StopListPresenterFactory presenterFactory) {
            // Null is rejected at once with a NullPointerException rather than being left for
            // build() to find.
            this.presenterFactory = Preconditions.checkNotNull(presenterFactory);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
