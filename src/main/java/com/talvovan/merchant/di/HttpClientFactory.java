package com.talvovan.merchant.di;

public final class HttpClientFactory implements m.a.a {
    private final AppModule module;

    public HttpClientFactory(AppModule module) {

        this.module = module;
    }

    public static HttpClientFactory create(AppModule module) {

        return new HttpClientFactory(module);
    }

    /**
     * Takes no dependencies. The o.z value comes from the module's provideAppTokenInterceptor.
     */
    public static o.z provideHttpClient(AppModule instance) {
        o.z I=instance.provideAppTokenInterceptor();
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (o.z) I;
    }

    @Override
    public o.z get() {
        return provideHttpClient(module);
    }
}
