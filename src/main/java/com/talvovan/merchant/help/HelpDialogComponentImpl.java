/*
 * Builds a HelpDialog injector that holds a parent AppComponent and copies two of its objects into
 * each dialog: the permission requester and the local data source. A ComponentBuilder must receive
 * the parent before build, and inject then delegates to injectMembers, which writes the fields
 * through FieldInjector.
 */
package com.talvovan.merchant.help;

import com.talvovan.merchant.data.store.MerchantRepository;
import com.talvovan.merchant.di.AppComponent;
import com.talvovan.merchant.util.permission.PermissionRequester;
import dagger.internal.Preconditions;

/**
 * Fills a HelpDialog's fields from the parent AppComponent each time inject is called.
 */
public final class HelpDialogComponentImpl implements HelpDialogComponent {
    private final AppComponent parent;

    private HelpDialogComponentImpl(AppComponent parent) {
        this.parent = parent;
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    @Override
    public void inject(HelpDialog instance) {
        injectMembers(instance);
    }

    /**
     * The permission requester is fetched and set before the data source is read, so a null data
     * source throws NullPointerException after permissionHandler is already assigned.
     */
    private HelpDialog injectMembers(HelpDialog instance) {
        PermissionRequester errorReporter = parent.getPermissionRequester();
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

        public ComponentBuilder setComponent(AppComponent component) {
            // Rejects null at once with NullPointerException.
            Preconditions.checkNotNull(component);
            this.component = (AppComponent) component;
            return this;
        }

        public HelpDialogComponent build() {
            // Throws IllegalStateException if setComponent was never called.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new HelpDialogComponentImpl(component);
        }
    }
}
