/*
 * Produces the MerchantRepository from AppModule.provideRepository by combining a TalvovanApi, an
 * AuthTokenStore and a HashedIdProvider. The constructor stores the module and the three
 * providers. get() pulls one value from each and forwards them to the static provideDataSource,
 * which calls the module and throws NullPointerException with the given message if it returns
 * null.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.HashedIdProvider;
import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.data.network.TalvovanApi;

public final class DataSourceFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<TalvovanApi> apiProvider;

  private final javax.inject.Provider<AuthTokenStore> dataProvider;

  /**
   * Supplies the HashedIdProvider, which provideRepository takes as its third argument, after the
   * api and the token store.
   */
  private final javax.inject.Provider<HashedIdProvider> storeProvider;

  public DataSourceFactory(AppModule module, javax.inject.Provider<TalvovanApi> apiProvider,
      javax.inject.Provider<AuthTokenStore> dataProvider,
      javax.inject.Provider<HashedIdProvider> storeProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
  }

  public static DataSourceFactory create(AppModule module,
      javax.inject.Provider<TalvovanApi> apiProvider, javax.inject.Provider<AuthTokenStore> dataProvider,
      javax.inject.Provider<HashedIdProvider> storeProvider) {
    return new DataSourceFactory(module, apiProvider, dataProvider, storeProvider);
  }

  public static MerchantRepository provideDataSource(AppModule instance, TalvovanApi api,
      AuthTokenStore data, HashedIdProvider store) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRepository(api, data, store), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MerchantRepository get() {
    // The inputs are fetched in the order api, token store, id provider each time get() runs, and
    // if one provider throws, the later ones are not asked.
    return provideDataSource(module, apiProvider.get(), dataProvider.get(), storeProvider.get());
  }
}
