/*
 * Supplies the app token interceptor as an okhttp3.Interceptor. get() hands the held AppModule to
 * provideHttpClient, which calls provideAppTokenInterceptor and turns a null result into a
 * NullPointerException.
 */
package com.talvovan.merchant.di;

public final class HttpClientFactory implements javax.inject.Provider {
    private final AppModule module;

    public HttpClientFactory(AppModule module) {

        this.module = module;
    }

    public static HttpClientFactory create(AppModule module) {

        return new HttpClientFactory(module);
    }

    /**
     * Takes no dependencies. The okhttp3.Interceptor value comes from the module's provideAppTokenInterceptor.
     */
    public static okhttp3.Interceptor provideHttpClient(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAppTokenInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public okhttp3.Interceptor get() {
        // No result is stored, so each get() calls the module method again.
        return provideHttpClient(module);
    }
}
