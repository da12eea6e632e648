/*
 * Builds the navigation menu presenter: get() reads the store repository from its provider and
 * passes it to MainModule.provideNavigationPresenter, throwing NullPointerException if that
 * returns null. It keeps no result, so repeated get() calls build new presenters unless wrapped,
 * as MainComponentImpl does with DoubleCheck.
 */
package com.talvovan.merchant.screen.main.main.inject;

import com.talvovan.merchant.base.navigation.MenuPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MenuPresenterProvider implements Provider<MenuPresenter> {
    private final MainModule module;
    private final Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider;

    public MenuPresenterProvider(MainModule module, Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider) {
        this.module = module;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static MenuPresenterProvider create(
            MainModule module,
            Provider<com.talvovan.merchant.data.store.MerchantRepository> storeRepositoryProvider) {
        return new MenuPresenterProvider(module, storeRepositoryProvider);
    }

    /**
     * Static so the presenter can be built from a plain repository value without a provider; the
     * module method it calls is provideNavigationPresenter.
     */
    public static MenuPresenter provideMenuPresenter(MainModule instance,
                                                     com.talvovan.merchant.data.store.MerchantRepository storeRepository) {
        return Preconditions.checkNotNull(
                instance.provideNavigationPresenter(storeRepository),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public MenuPresenter get() {
        return provideMenuPresenter(module, storeRepositoryProvider.get());
    }
}
