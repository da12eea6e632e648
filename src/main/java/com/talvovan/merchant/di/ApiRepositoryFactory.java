package com.talvovan.merchant.di;

import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.network.TalvovanApi;

/**
 * Supplies the o.c from AppModule.provideTokenAuthenticator, built from the TalvovanApi and the
 * AuthTokenStore.
 */
public final class ApiRepositoryFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<TalvovanApi> apiProvider;

  private final m.a.a<AuthTokenStore> dataProvider;

  public ApiRepositoryFactory(AppModule module, m.a.a<TalvovanApi> apiProvider,
      m.a.a<AuthTokenStore> dataProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
  }

  public static ApiRepositoryFactory create(AppModule module,
      m.a.a<TalvovanApi> apiProvider, m.a.a<AuthTokenStore> dataProvider) {
    return new ApiRepositoryFactory(module, apiProvider, dataProvider);
  }

  public static o.c provideApiRepository(AppModule instance, TalvovanApi api,
      AuthTokenStore data) {
    return i.a.b.c(instance.provideTokenAuthenticator(api, data), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both providers are read on every call, API first and then the store, in parameter order.
   */
  @Override
  public o.c get() {
    return provideApiRepository(module, apiProvider.get(), dataProvider.get());
  }
}
