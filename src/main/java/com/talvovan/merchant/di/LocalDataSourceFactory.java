/*
 * Supplies a MerchantRepository built on a KeyValueStorage. get() resolves localDatabaseProvider,
 * and provideLocalDataSource passes that storage to the module's provideDataStore, throwing
 * NullPointerException on a null result.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.data.store.MerchantRepository;
import com.talvovan.merchant.data.store.storage.KeyValueStorage;

public final class LocalDataSourceFactory implements javax.inject.Provider {
    private final AppModule module;

    private final javax.inject.Provider<KeyValueStorage> localDatabaseProvider;

    public LocalDataSourceFactory(AppModule module, javax.inject.Provider<KeyValueStorage> localDatabaseProvider) {

        this.module = module;
        this.localDatabaseProvider = localDatabaseProvider;
    }

    public static LocalDataSourceFactory create(AppModule module,
            javax.inject.Provider<KeyValueStorage> localDatabaseProvider) {

        return new LocalDataSourceFactory(module, localDatabaseProvider);
    }

    public static MerchantRepository provideLocalDataSource(AppModule instance,
            KeyValueStorage localDatabase) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideDataStore(localDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MerchantRepository get() {
        // The storage is resolved before the module call, so a failure while building it stops
        // get() before provideDataStore runs. Nothing is cached between calls.
        return provideLocalDataSource(module, localDatabaseProvider.get());
    }
}
