/*
 * Supplies the AGConnectServicesConfig. get() resolves a Context and passes it to the static
 * providePreferences, which calls the module and throws NullPointerException on a null result.
 */
package com.talvovan.merchant.di;

import android.content.Context;

public final class PreferencesFactory implements javax.inject.Provider {
    private final AppModule module;

    /**
     * The only dependency, and it is not resolved until get() is called.
     */
    private final javax.inject.Provider<Context> contextProvider;

    public PreferencesFactory(AppModule module,
            javax.inject.Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(AppModule module,
            javax.inject.Provider<Context> contextProvider) {

        return new PreferencesFactory(module, contextProvider);
    }

    /**
     * The com.huawei.agconnect.config.AGConnectServicesConfig comes from the module's provideAgConnectConfig, which receives only the
     * Context.
     */
    public static com.huawei.agconnect.config.AGConnectServicesConfig providePreferences(AppModule instance,
            Context context) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAgConnectConfig(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.huawei.agconnect.config.AGConnectServicesConfig get() {
        // The Context is fetched on each call and no config is kept, so the module runs again
        // every time get() is called.
        return providePreferences(module, contextProvider.get());
    }
}
