package com.talvovan.merchant.di;

public final class ApiCacheFactory implements m.a.a {
    private final AppModule module;

    public ApiCacheFactory(AppModule module) {

        this.module = module;
    }

    public static ApiCacheFactory create(AppModule module) {

        return new ApiCacheFactory(module);
    }

    /**
     * Takes no dependencies. The o.l0.a value comes straight from the module's
     * provideLoggingInterceptor.
     */
    public static o.l0.a provideApiCache(AppModule instance) {
        o.l0.a I=instance.provideLoggingInterceptor();
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (o.l0.a) I;
    }

    @Override
    public o.l0.a get() {
        return provideApiCache(module);
    }
}
