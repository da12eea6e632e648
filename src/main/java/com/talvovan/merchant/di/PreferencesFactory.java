package com.talvovan.merchant.di;

import android.content.Context;

public final class PreferencesFactory implements m.a.a {
    private final AppModule module;

    private final m.a.a<Context> contextProvider;

    public PreferencesFactory(AppModule module,
            m.a.a<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(AppModule module,
            m.a.a<Context> contextProvider) {

        return new PreferencesFactory(module, contextProvider);
    }

    /**
     * The h.c.a.b.a comes from the module's provideAgConnectConfig, which receives only the
     * Context.
     */
    public static h.c.a.b.a providePreferences(AppModule instance,
            Context context) {
        h.c.a.b.a I=instance.provideAgConnectConfig(context);
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (h.c.a.b.a) I;
    }

    @Override
    public h.c.a.b.a get() {
        // The Context provider is queried again on each call.
        return providePreferences(module, contextProvider.get());
    }
}
