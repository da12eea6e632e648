package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.mobileServices.huawei.EmuiVersionProvider;
import com.talvovan.merchant.push.MobileService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * Builds the MobileService through AppModule.provideHuaweiMobileService, drawing its five inputs
 * from the injected providers.
 */
public final class
HuaweiServicesFactory implements m.a.a {
    private final AppModule module;

    private final m.a.a<Context> contextProvider;

    private final m.a.a<HuaweiApiAvailability> availabilityProvider;

    private final m.a.a<HmsInstanceId> instanceIdProvider;

    private final m.a.a<h.c.a.b.a> preferencesProvider;

    private final m.a.a<EmuiVersionProvider> huaweiServiceProvider;

    public
    HuaweiServicesFactory(AppModule module, m.a.a<Context> contextProvider,
            m.a.a<HuaweiApiAvailability> availabilityProvider,
            m.a.a<HmsInstanceId> instanceIdProvider,
            m.a.a<h.c.a.b.a> preferencesProvider,
            m.a.a<EmuiVersionProvider> huaweiServiceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.availabilityProvider = availabilityProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.preferencesProvider = preferencesProvider;
        this.huaweiServiceProvider = huaweiServiceProvider;
    }

    public static
    HuaweiServicesFactory create(AppModule module,
            m.a.a<Context> contextProvider,
            m.a.a<HuaweiApiAvailability> availabilityProvider,
            m.a.a<HmsInstanceId> instanceIdProvider,
            m.a.a<h.c.a.b.a> preferencesProvider,
            m.a.a<EmuiVersionProvider> huaweiServiceProvider) {
        return new HuaweiServicesFactory(module, contextProvider, availabilityProvider,
                instanceIdProvider, preferencesProvider, huaweiServiceProvider);
    }

    /**
     * Static entry point for callers that already hold the inputs. It passes them to the module
     * unchanged and returns the module's result.
     */
    public static
    MobileService providePushService(AppModule instance, Context context,
            HuaweiApiAvailability availability, HmsInstanceId instanceId, h.c.a.b.a preferences,
            EmuiVersionProvider huaweiService) {
        MobileService I= instance.provideHuaweiMobileService(context, availability, instanceId, preferences, huaweiService);
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (MobileService) I;
    }

    @Override
    public
    MobileService get() {
        // Every call asks each provider anew, in argument order: context, availability,
        // instanceId, preferences, then huaweiService.
        return providePushService(module, contextProvider.get(), availabilityProvider.get(), instanceIdProvider.get(), preferencesProvider.get(), huaweiServiceProvider.get());
    }
}
