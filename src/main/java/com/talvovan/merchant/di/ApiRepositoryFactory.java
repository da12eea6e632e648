/*
 * Wraps AppModule.provideTokenAuthenticator behind a javax.inject.Provider so an
 * okhttp3.Authenticator can be requested on demand. The constructor and create only store the
 * module and the two input providers, and nothing is built until get(). get() pulls a TalvovanApi
 * and an AuthTokenStore, then hands them to the static provideApiRepository, which a caller
 * already holding both values can also call directly.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.network.TalvovanApi;

/**
 * Supplies the okhttp3.Authenticator from AppModule.provideTokenAuthenticator, built from the TalvovanApi and the
 * AuthTokenStore.
 */
public final class ApiRepositoryFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<TalvovanApi> apiProvider;

  private final javax.inject.Provider<AuthTokenStore> dataProvider;

  public ApiRepositoryFactory(AppModule module, javax.inject.Provider<TalvovanApi> apiProvider,
      javax.inject.Provider<AuthTokenStore> dataProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
  }

  public static ApiRepositoryFactory create(AppModule module,
      javax.inject.Provider<TalvovanApi> apiProvider, javax.inject.Provider<AuthTokenStore> dataProvider) {
    return new ApiRepositoryFactory(module, apiProvider, dataProvider);
  }

  public static okhttp3.Authenticator provideApiRepository(AppModule instance, TalvovanApi api,
      AuthTokenStore data) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers of this method never receive null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideTokenAuthenticator(api, data), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.Authenticator get() {
    return provideApiRepository(module, apiProvider.get(), dataProvider.get());
  }
}
