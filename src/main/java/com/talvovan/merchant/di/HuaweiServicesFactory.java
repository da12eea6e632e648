/*
 * Assembles the Huawei-backed MobileService from five dependencies. get() resolves the Context,
 * HuaweiApiAvailability, HmsInstanceId, AGConnectServicesConfig and EmuiVersionProvider providers,
 * left to right. providePushService then passes those values, with the held AppModule, to
 * provideHuaweiMobileService. A null result from the module becomes a NullPointerException, and no
 * value is cached between calls.
 */
package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.mobileServices.huawei.EmuiVersionProvider;
import com.talvovan.merchant.push.MobileService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;

public final class
HuaweiServicesFactory implements javax.inject.Provider {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<HuaweiApiAvailability> availabilityProvider;

    private final javax.inject.Provider<HmsInstanceId> instanceIdProvider;

    private final javax.inject.Provider<com.huawei.agconnect.config.AGConnectServicesConfig> preferencesProvider;

    private final javax.inject.Provider<EmuiVersionProvider> huaweiServiceProvider;

    public
    HuaweiServicesFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<HuaweiApiAvailability> availabilityProvider,
            javax.inject.Provider<HmsInstanceId> instanceIdProvider,
            javax.inject.Provider<com.huawei.agconnect.config.AGConnectServicesConfig> preferencesProvider,
            javax.inject.Provider<EmuiVersionProvider> huaweiServiceProvider) {
        // Each provider is stored as given. A null provider is not rejected here and fails only
        // when get() dereferences it.
        this.module = module;
        this.contextProvider = contextProvider;
        this.availabilityProvider = availabilityProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.preferencesProvider = preferencesProvider;
        this.huaweiServiceProvider = huaweiServiceProvider;
    }

    public static
    HuaweiServicesFactory create(AppModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<HuaweiApiAvailability> availabilityProvider,
            javax.inject.Provider<HmsInstanceId> instanceIdProvider,
            javax.inject.Provider<com.huawei.agconnect.config.AGConnectServicesConfig> preferencesProvider,
            javax.inject.Provider<EmuiVersionProvider> huaweiServiceProvider) {
        // create() only wraps the constructor and resolves no provider, so no dependency is built
        // until get() runs.
        return new HuaweiServicesFactory(module, contextProvider, availabilityProvider,
                instanceIdProvider, preferencesProvider, huaweiServiceProvider);
    }

    /**
     * Static, so a caller already holding the five values can build the service without a factory
     * or providers; the null check still applies.
     */
    public static
    MobileService providePushService(AppModule instance, Context context,
            HuaweiApiAvailability availability, HmsInstanceId instanceId, com.huawei.agconnect.config.AGConnectServicesConfig preferences,
            EmuiVersionProvider huaweiService) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideHuaweiMobileService(context, availability, instanceId, preferences, huaweiService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public
    MobileService get() {
        // All five providers are called before the module method runs. If any one of them throws,
        // provideHuaweiMobileService is never reached.
        return providePushService(module, contextProvider.get(), availabilityProvider.get(), instanceIdProvider.get(), preferencesProvider.get(), huaweiServiceProvider.get());
    }
}
