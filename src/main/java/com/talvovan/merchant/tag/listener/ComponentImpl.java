package com.talvovan.merchant.tag.listener;

import com.talvovan.merchant.data.store.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.help.FieldInjector;
import com.talvovan.merchant.help.HelpDialog;
import com.talvovan.merchant.util.permission.PermissionRequester;
import dagger.internal.Preconditions;

/**
 * Fills a HelpDialog's fields from the parent AppComponent each time onTagChanged is called.
 */
public final class ComponentImpl implements TagListener {
    private final AppComponent parent;

    private ComponentImpl(AppComponent parent) {
        this.parent = parent;
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    @Override
    public void onTagChanged(HelpDialog instance) {
        injectMembers(instance);
    }

    /**
     * Both dependencies are fetched from parent on every call rather than held here, and the
     * permission requester is set before the data source.
     */
    private HelpDialog injectMembers(HelpDialog instance) {
        PermissionRequester errorReporter = parent.getLocationHelper();
        Preconditions.checkNotNull(errorReporter, "Cannot return null from a non-@Nullable component method");
        FieldInjector.setErrorReporter(instance, (PermissionRequester) errorReporter);
        MerchantRepository dataSource = parent.getLocalDataSource();
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
        FieldInjector.setDataSource(instance, (MerchantRepository) dataSource);
        return instance;
    }

    public static final class ComponentBuilder {
        private AppComponent component;

        private ComponentBuilder() {
        }

        /**
         * A second call replaces the stored component; build() uses whichever was set last.
         */
        public ComponentBuilder setComponent(AppComponent component) {
            Preconditions.checkNotNull(component);
            this.component = (AppComponent) component;
            return this;
        }

        public TagListener build() {
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new ComponentImpl(component);
        }
    }
}
