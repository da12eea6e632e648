package com.talvovan.merchant.di;

import com.talvovan.merchant.data.AuthTokenStore;

/**
 * Supplies the okhttp3.Interceptor that AppModule.provideAuthTokenInterceptor builds around the AuthTokenStore.
 */
public final class RepositoryServiceFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<AuthTokenStore> dataProvider;

  public RepositoryServiceFactory(AppModule module,
      javax.inject.Provider<AuthTokenStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static RepositoryServiceFactory create(AppModule module,
      javax.inject.Provider<AuthTokenStore> dataProvider) {
    return new RepositoryServiceFactory(module, dataProvider);
  }

  /**
   * Other bindings return okhttp3.Interceptor as well, so the place this one is wired in decides its role.
   */
  public static okhttp3.Interceptor provideRepositoryService(AppModule instance, AuthTokenStore data) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAuthTokenInterceptor(data), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideRepositoryService(module, dataProvider.get());
  }
}
