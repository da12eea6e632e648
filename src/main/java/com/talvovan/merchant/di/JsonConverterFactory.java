package com.talvovan.merchant.di;

public final class JsonConverterFactory implements m.a.a {
    private final AppModule module;

    private final m.a.a<com.squareup.moshi.t> moshiProvider;

    public JsonConverterFactory(AppModule module,
            m.a.a<com.squareup.moshi.t> moshiProvider) {

        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    public static JsonConverterFactory create(AppModule module,
            m.a.a<com.squareup.moshi.t> moshiProvider) {

        return new JsonConverterFactory(module, moshiProvider);
    }

    /**
     * Turns the given moshi instance into the retrofit2.y.a.a returned by
     * provideMoshiConverterFactory.
     */
    public static retrofit2.y.a.a provideJsonConverter(AppModule instance,
            com.squareup.moshi.t moshi) {
        retrofit2.y.a.a I=instance.provideMoshiConverterFactory(moshi);
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (retrofit2.y.a.a) I;
    }

    @Override
    public retrofit2.y.a.a get() {
        // Resolves the moshi instance before each module call.
        return provideJsonConverter(module, moshiProvider.get());
    }
}
