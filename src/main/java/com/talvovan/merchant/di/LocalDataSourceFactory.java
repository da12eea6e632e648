package com.talvovan.merchant.di;

import com.talvovan.merchant.data.store.MerchantRepository;
import com.talvovan.merchant.data.store.storage.KeyValueStorage;

public final class LocalDataSourceFactory implements m.a.a {
    private final AppModule module;

    private final m.a.a<KeyValueStorage> localDatabaseProvider;

    public LocalDataSourceFactory(AppModule module, m.a.a<KeyValueStorage> localDatabaseProvider) {

        this.module = module;
        this.localDatabaseProvider = localDatabaseProvider;
    }

    public static LocalDataSourceFactory create(AppModule module,
            m.a.a<KeyValueStorage> localDatabaseProvider) {

        return new LocalDataSourceFactory(module, localDatabaseProvider);
    }

    /**
     * Builds the MerchantRepository through provideDataStore. Its only input is the given
     * KeyValueStorage.
     */
    public static MerchantRepository provideLocalDataSource(AppModule instance,
            KeyValueStorage localDatabase) {
        MerchantRepository I=instance.provideDataStore(localDatabase);
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (MerchantRepository) I;
    }

    @Override
    public MerchantRepository get() {
        // Resolves a KeyValueStorage from its provider each time before asking the module.
        return provideLocalDataSource(module, localDatabaseProvider.get());
    }
}
