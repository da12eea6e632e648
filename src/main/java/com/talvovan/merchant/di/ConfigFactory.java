package com.talvovan.merchant.di;

public final class ConfigFactory implements m.a.a {
    private final AppModule module;

    public ConfigFactory(AppModule module) {

        this.module = module;
    }

    public static ConfigFactory create(AppModule module) {

        return new ConfigFactory(module);
    }

    /**
     * Returns the l.a.n_2 built by the module's provideIoScheduler. get() does the same on each
     * call.
     */
    public static l.a.n_2 provideConfig(AppModule instance) {
        l.a.n_2 I=instance.provideIoScheduler();
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (l.a.n_2) I;
    }

    @Override
    public l.a.n_2 get() {
        return provideConfig(module);
    }
}
