/*
 * Builds an okhttp3.OkHttpClient through AppModule.provideBaseHttpClient from four inputs, each
 * pulled from its own provider when get() runs. Unlike AppComponentFactory, this path takes no
 * okhttp3.Cache and no okhttp3.Authenticator. The static provideAssetConfig lets a caller build
 * the client from values it already holds, and it throws NullPointerException if the module
 * returns null.
 */
package com.talvovan.merchant.di;

import android.content.res.AssetManager;

/**
 * Supplies the okhttp3.OkHttpClient built by AppModule.provideBaseHttpClient from two okhttp3.Interceptor values, an okhttp3.logging.HttpLoggingInterceptor and
 * the AssetManager.
 */
public final class AssetConfigFactory implements javax.inject.Provider {
  private final AppModule module;

  /**
   * The two okhttp3.Interceptor providers are told apart only by position: get() passes the value
   * from repositoryProvider first and the value from storeProvider second.
   */
  private final javax.inject.Provider<okhttp3.Interceptor> repositoryProvider;

  private final javax.inject.Provider<okhttp3.Interceptor> storeProvider;

  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loaderProvider;

  private final javax.inject.Provider<AssetManager> assetManagerProvider;

  public AssetConfigFactory(AppModule module, javax.inject.Provider<okhttp3.Interceptor> repositoryProvider,
      javax.inject.Provider<okhttp3.Interceptor> storeProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loaderProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.loaderProvider = loaderProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  public static AssetConfigFactory create(AppModule module,
      javax.inject.Provider<okhttp3.Interceptor> repositoryProvider, javax.inject.Provider<okhttp3.Interceptor> storeProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loaderProvider, javax.inject.Provider<AssetManager> assetManagerProvider) {
    return new AssetConfigFactory(module, repositoryProvider, storeProvider, loaderProvider, assetManagerProvider);
  }

  /**
   * Repository and store are both okhttp3.Interceptor, so swapping them still compiles; keep the order
   * provideBaseHttpClient expects.
   */
  public static okhttp3.OkHttpClient provideAssetConfig(AppModule instance, okhttp3.Interceptor repository,
      okhttp3.Interceptor store, okhttp3.logging.HttpLoggingInterceptor loader, AssetManager assetManager) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideBaseHttpClient(repository, store, loader, assetManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // The providers are queried left to right on every call, so each get() may build a separate
    // client unless the providers or the binding share instances.
    return provideAssetConfig(module, repositoryProvider.get(), storeProvider.get(), loaderProvider.get(), assetManagerProvider.get());
  }
}
