/*
 * Adapts AddonsPresenterFactory to javax.inject.Provider: each get call asks the stored factory's
 * createPresenter for a presenter through provideView.
 */
package com.talvovan.merchant.screen.addonSubcategory.factory;

import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesAddonSubcategoryViewFactory implements Provider<AddonSubcategoryPresenter> {
    private final AddonsPresenterFactory module;

    public ProvidesAddonSubcategoryViewFactory( AddonsPresenterFactory module) {
        this.module = module;
    }

    public static ProvidesAddonSubcategoryViewFactory create( AddonsPresenterFactory module) {
        return new ProvidesAddonSubcategoryViewFactory(module);
    }

    @Override
    public AddonSubcategoryPresenter get() {
        return provideView(module);
    }

    /**
     * Static so a presenter can be built from any factory without a Provider object; a null from
     * createPresenter raises NullPointerException here rather than being injected.
     */
    public static AddonSubcategoryPresenter provideView( AddonsPresenterFactory instance) {
        AddonSubcategoryPresenter presenter = instance.createPresenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
