package com.talvovan.merchant.di;

import android.content.res.AssetManager;

/**
 * Supplies the o.c0 from AppModule.provideHttpClient, assembled from four o.z values, an o.d, an
 * o.l0.a, an o.c and the AssetManager.
 */
public final class AppComponentFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<o.z> repositoryProvider;

  private final m.a.a<o.z> storeProvider;

  private final m.a.a<o.z> cacheProvider;

  private final m.a.a<o.z> queueProvider;

  private final m.a.a<o.d> deviceProvider;

  private final m.a.a<o.l0.a> loaderProvider;

  private final m.a.a<o.c> schedulerProvider;

  private final m.a.a<AssetManager> assetManagerProvider;

  public AppComponentFactory(AppModule module, m.a.a<o.z> repositoryProvider,
      m.a.a<o.z> storeProvider, m.a.a<o.z> cacheProvider,
      m.a.a<o.z> queueProvider, m.a.a<o.d> deviceProvider,
      m.a.a<o.l0.a> loaderProvider, m.a.a<o.c> schedulerProvider,
      m.a.a<AssetManager> assetManagerProvider) {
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
      m.a.a<o.z> repositoryProvider, m.a.a<o.z> storeProvider,
      m.a.a<o.z> cacheProvider, m.a.a<o.z> queueProvider,
      m.a.a<o.d> deviceProvider, m.a.a<o.l0.a> loaderProvider,
      m.a.a<o.c> schedulerProvider,
      m.a.a<AssetManager> assetManagerProvider) {
    return new AppComponentFactory(module, repositoryProvider, storeProvider, cacheProvider, queueProvider, deviceProvider, loaderProvider, schedulerProvider, assetManagerProvider);
  }

  /**
   * Repository, store, cache and queue all have type o.z, so swapping any two still compiles.
   * Their order must stay exactly as provideHttpClient takes them.
   */
  public static o.c0 provideAppComponent(AppModule instance, o.z repository,
      o.z store, o.z cache, o.z queue, o.d device, o.l0.a loader,
      o.c scheduler, AssetManager assetManager) {
    return i.a.b.c(instance.provideHttpClient(repository, store, cache, queue, device, loader, scheduler, assetManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All eight providers are read on every call, in parameter order.
   */
  @Override
  public o.c0 get() {
    return provideAppComponent(module, repositoryProvider.get(), storeProvider.get(), cacheProvider.get(), queueProvider.get(), deviceProvider.get(), loaderProvider.get(), schedulerProvider.get(), assetManagerProvider.get());
  }
}
