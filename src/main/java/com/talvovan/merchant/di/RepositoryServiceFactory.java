package com.talvovan.merchant.di;

import com.talvovan.merchant.data.AuthTokenStore;

/**
 * Supplies the o.z that AppModule.provideAuthTokenInterceptor builds around the AuthTokenStore.
 */
public final class RepositoryServiceFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<AuthTokenStore> dataProvider;

  public RepositoryServiceFactory(AppModule module,
      m.a.a<AuthTokenStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static RepositoryServiceFactory create(AppModule module,
      m.a.a<AuthTokenStore> dataProvider) {
    return new RepositoryServiceFactory(module, dataProvider);
  }

  /**
   * Other bindings return o.z as well, so the place this one is wired in decides its role.
   */
  public static o.z provideRepositoryService(AppModule instance, AuthTokenStore data) {
    return i.a.b.c(instance.provideAuthTokenInterceptor(data), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public o.z get() {
    return provideRepositoryService(module, dataProvider.get());
  }
}
