package com.talvovan.merchant.screen.addonSubcategory.factory;

import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryController;
import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryInjector;
import com.talvovan.merchant.screen.addonSubcategory.AddonSubcategoryPresenter;

/**
 * Injects AddonSubcategoryController instances with presenters drawn from a provider built once at
 * construction.
 */
public final class AddonSubcategoryComponent implements AddonsListView {
    private m.a.a<AddonSubcategoryPresenter> viewProvider;

    private AddonSubcategoryComponent(AddonsPresenterFactory module,
            AppComponent appComponent) {
        initialize(module, appComponent);
    }

    public static AddonSubcategoryComponentBuilder builder() {
        return new AddonSubcategoryComponentBuilder();
    }

    private void initialize(final AddonsPresenterFactory module, final AppComponent appComponent) {
        // Built once here, so every display call on this component draws from the same provider
        // object.
        viewProvider = i.a.a.a(ProvidesAddonSubcategoryViewFactory.create(module));
    }

    @Override
    public void display(AddonSubcategoryController instance) {
        injectView(instance);
    }

    private AddonSubcategoryController injectView(AddonSubcategoryController instance) {
        AddonSubcategoryInjector.setPresenter(instance, this.viewProvider.get());
        return instance;
    }

    public static final class AddonSubcategoryComponentBuilder {
        private AddonsPresenterFactory module;
        private AppComponent appComponent;

        private AddonSubcategoryComponentBuilder() {
        }

        public AddonSubcategoryComponentBuilder setModule(AddonsPresenterFactory module) {
            i.a.b.b(module);
            this.module = (AddonsPresenterFactory)module;
            return this;
        }

        public AddonSubcategoryComponentBuilder setAppComponent(AppComponent appComponent) {
            i.a.b.b(appComponent);
            this.appComponent = (AppComponent)appComponent;
            return this;
        }

        /**
         * Unlike the ChangeAccessStatusComponent builder, this one creates no default module when
         * none was set.
         */
        public AddonsListView build() {
            i.a.b.a(module, AddonsPresenterFactory.class);
            i.a.b.a(appComponent, AppComponent.class);
            return new AddonSubcategoryComponent(module, appComponent);
        }
    }
}
