/*
 * Supplies the module's HTTP logging interceptor to the dependency graph. get() passes the held
 * AppModule to the static provideApiCache, which calls provideLoggingInterceptor and rejects a
 * null result.
 */
package com.talvovan.merchant.di;

public final class ApiCacheFactory implements javax.inject.Provider {
    private final AppModule module;

    public ApiCacheFactory(AppModule module) {

        this.module = module;
    }

    public static ApiCacheFactory create(AppModule module) {

        return new ApiCacheFactory(module);
    }

    /**
     * Takes no dependencies. The okhttp3.logging.HttpLoggingInterceptor value comes straight from the module's
     * provideLoggingInterceptor.
     */
    public static okhttp3.logging.HttpLoggingInterceptor provideApiCache(AppModule instance) {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so callers never receive null.
        return dagger.internal.Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public okhttp3.logging.HttpLoggingInterceptor get() {
        return provideApiCache(module);
    }
}
