/*
 * Wires the add-on subcategory screen: a builder collects an AddonsPresenterFactory and an
 * AppComponent, build constructs the component, and inject gives an AddonSubcategoryController its
 * presenter. The constructor runs initialize, which wraps ProvidesAddonSubcategoryViewFactory in a
 * DoubleCheck provider, before any inject call can reach it.
 */
package com.talvovan.merchant.screen.addonSubcategory.factory;

import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryController;
import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryInjector;
import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddonSubcategoryComponent implements AddonsListComponent {
    private Provider<AddonSubcategoryPresenter> viewProvider;

    private AddonSubcategoryComponent(AddonsPresenterFactory module,
            AppComponent appComponent) {
        initialize(module, appComponent);
    }

    /**
     * Each call returns a fresh, empty builder.
     */
    public static AddonSubcategoryComponentBuilder builder() {
        return new AddonSubcategoryComponentBuilder();
    }

    private void initialize(final AddonsPresenterFactory module, final AppComponent appComponent) {
        // Built once here, so every inject call on this component draws from the same provider
        // object.
        viewProvider = DoubleCheck.provider(ProvidesAddonSubcategoryViewFactory.create(module));
    }

    @Override
    public void inject(AddonSubcategoryController instance) {
        injectView(instance);
    }

    private AddonSubcategoryController injectView(AddonSubcategoryController instance) {
        // DoubleCheck calls the factory only on the first get and returns that same presenter
        // afterward, so two controllers injected by one component share one presenter.
        AddonSubcategoryInjector.setPresenter(instance, this.viewProvider.get());
        return instance;
    }

    public static final class AddonSubcategoryComponentBuilder {
        private AddonsPresenterFactory module;
        private AppComponent appComponent;

        private AddonSubcategoryComponentBuilder() {
        }

        public AddonSubcategoryComponentBuilder setModule(AddonsPresenterFactory module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public AddonSubcategoryComponentBuilder setAppComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if setModule or setAppComponent was
         * never called; a null passed to either setter already failed there with
         * NullPointerException.
         */
        public AddonsListComponent build() {
            Preconditions.checkBuilderRequirement(module, AddonsPresenterFactory.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AddonSubcategoryComponent(module, appComponent);
        }
    }
}
