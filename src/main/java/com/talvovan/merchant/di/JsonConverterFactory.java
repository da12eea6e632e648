/*
 * Turns the graph's Moshi instance into a Retrofit MoshiConverterFactory. get() resolves
 * moshiProvider, and the static provideJsonConverter hands that Moshi to the module and throws
 * NullPointerException if the module returns null.
 */
package com.talvovan.merchant.di;

public final class JsonConverterFactory implements javax.inject.Provider {
    private final AppModule module;

    private final javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider;

    public JsonConverterFactory(AppModule module,
            javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider) {

        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    public static JsonConverterFactory create(AppModule module,
            javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider) {

        return new JsonConverterFactory(module, moshiProvider);
    }

    /**
     * Turns the given moshi instance into the retrofit2.converter.moshi.MoshiConverterFactory returned by
     * provideMoshiConverterFactory.
     */
    public static retrofit2.converter.moshi.MoshiConverterFactory provideJsonConverter(AppModule instance,
            com.squareup.moshi.Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideMoshiConverterFactory(moshi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public retrofit2.converter.moshi.MoshiConverterFactory get() {
        // The Moshi provider is asked on every get(), so whether repeated calls share one Moshi
        // depends on that provider, not on this class.
        return provideJsonConverter(module, moshiProvider.get());
    }
}
