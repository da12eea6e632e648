/*
 * Assembles the okhttp3.OkHttpClient from AppModule.provideHttpClient by fetching eight inputs,
 * each from its own provider, every time get() runs. The constructor and create only store the
 * module and the providers, and nothing is built before get(). get() forwards to the static
 * provideAppComponent, which passes the values on in the same positions and rejects a null client.
 */
package com.talvovan.merchant.di;

import android.content.res.AssetManager;

/**
 * Supplies the okhttp3.OkHttpClient from AppModule.provideHttpClient, assembled from four okhttp3.Interceptor values, an okhttp3.Cache, an
 * okhttp3.logging.HttpLoggingInterceptor, an okhttp3.Authenticator and the AssetManager.
 */
public final class AppComponentFactory implements javax.inject.Provider {
  private final AppModule module;

  /**
   * The field, the constructor and get() all list the four okhttp3.Interceptor providers in the
   * same order. If two are swapped in the constructor call, the code still compiles and
   * provideHttpClient silently receives a different interceptor in each slot.
   */
  private final javax.inject.Provider<okhttp3.Interceptor> repositoryProvider;

  private final javax.inject.Provider<okhttp3.Interceptor> storeProvider;

  private final javax.inject.Provider<okhttp3.Interceptor> cacheProvider;

  private final javax.inject.Provider<okhttp3.Interceptor> queueProvider;

  private final javax.inject.Provider<okhttp3.Cache> deviceProvider;

  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loaderProvider;

  private final javax.inject.Provider<okhttp3.Authenticator> schedulerProvider;

  private final javax.inject.Provider<AssetManager> assetManagerProvider;

  /**
   * Every argument is stored as given, with no null check, so a missing provider only shows up as
   * a NullPointerException when get() dereferences it.
   */
  public AppComponentFactory(AppModule module, javax.inject.Provider<okhttp3.Interceptor> repositoryProvider,
      javax.inject.Provider<okhttp3.Interceptor> storeProvider, javax.inject.Provider<okhttp3.Interceptor> cacheProvider,
      javax.inject.Provider<okhttp3.Interceptor> queueProvider, javax.inject.Provider<okhttp3.Cache> deviceProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loaderProvider, javax.inject.Provider<okhttp3.Authenticator> schedulerProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.queueProvider = queueProvider;
    this.deviceProvider = deviceProvider;
    this.loaderProvider = loaderProvider;
    this.schedulerProvider = schedulerProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  public static AppComponentFactory create(AppModule module,
      javax.inject.Provider<okhttp3.Interceptor> repositoryProvider, javax.inject.Provider<okhttp3.Interceptor> storeProvider,
      javax.inject.Provider<okhttp3.Interceptor> cacheProvider, javax.inject.Provider<okhttp3.Interceptor> queueProvider,
      javax.inject.Provider<okhttp3.Cache> deviceProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loaderProvider,
      javax.inject.Provider<okhttp3.Authenticator> schedulerProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider) {
    return new AppComponentFactory(module, repositoryProvider, storeProvider, cacheProvider, queueProvider, deviceProvider, loaderProvider, schedulerProvider, assetManagerProvider);
  }

  /**
   * Repository, store, cache and queue all have type okhttp3.Interceptor, so swapping any two still compiles.
   * Their order must stay exactly as provideHttpClient takes them.
   */
  public static okhttp3.OkHttpClient provideAppComponent(AppModule instance, okhttp3.Interceptor repository,
      okhttp3.Interceptor store, okhttp3.Interceptor cache, okhttp3.Interceptor queue, okhttp3.Cache device, okhttp3.logging.HttpLoggingInterceptor loader,
      okhttp3.Authenticator scheduler, AssetManager assetManager) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideHttpClient(repository, store, cache, queue, device, loader, scheduler, assetManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Java evaluates these arguments left to right, so the providers are queried from
    // repositoryProvider through assetManagerProvider. If one throws, the ones after it are not
    // called and provideHttpClient never runs. Every provider is asked again on each get(), so
    // whether the client and its parts are shared depends on how those providers are scoped.
    return provideAppComponent(module, repositoryProvider.get(), storeProvider.get(), cacheProvider.get(), queueProvider.get(), deviceProvider.get(), loaderProvider.get(), schedulerProvider.get(), assetManagerProvider.get());
  }
}
