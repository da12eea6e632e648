/*
 * Supplies KeyValueStorage from a Context and a JsonConverter. get() resolves both providers, then
 * provideLocalDatabase passes them to the module's provideKeyValueStorage and throws
 * NullPointerException if it returns null.
 */
package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.data.store.converter.JsonConverter;
import com.talvovan.merchant.data.store.storage.KeyValueStorage;

public final class LocalDatabaseFactory implements javax.inject.Provider {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<JsonConverter> databaseConfigProvider;

    public LocalDatabaseFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<JsonConverter> databaseConfigProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseConfigProvider = databaseConfigProvider;
    }

    public static LocalDatabaseFactory create(AppModule module, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<JsonConverter> databaseConfigProvider) {

        return new LocalDatabaseFactory(module, contextProvider, databaseConfigProvider);
    }

    /**
     * Static, so the storage can be built from ready values without a factory instance; the null
     * check applies on this path too.
     */
    public static KeyValueStorage provideLocalDatabase(AppModule instance, Context context,
            JsonConverter databaseConfig) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideKeyValueStorage(context, databaseConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KeyValueStorage get() {
        // Java evaluates arguments left to right, so the Context is resolved before the
        // JsonConverter. Both are fetched again on every call, because no field keeps the storage.
        return provideLocalDatabase(module, contextProvider.get(), databaseConfigProvider.get());
    }
}
