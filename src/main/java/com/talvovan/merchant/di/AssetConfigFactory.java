package com.talvovan.merchant.di;

import android.content.res.AssetManager;

/**
 * Supplies the o.c0 built by AppModule.provideBaseHttpClient from two o.z values, an o.l0.a and
 * the AssetManager.
 */
public final class AssetConfigFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<o.z> repositoryProvider;

  private final m.a.a<o.z> storeProvider;

  private final m.a.a<o.l0.a> loaderProvider;

  private final m.a.a<AssetManager> assetManagerProvider;

  public AssetConfigFactory(AppModule module, m.a.a<o.z> repositoryProvider,
      m.a.a<o.z> storeProvider, m.a.a<o.l0.a> loaderProvider,
      m.a.a<AssetManager> assetManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.loaderProvider = loaderProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  public static AssetConfigFactory create(AppModule module,
      m.a.a<o.z> repositoryProvider, m.a.a<o.z> storeProvider,
      m.a.a<o.l0.a> loaderProvider, m.a.a<AssetManager> assetManagerProvider) {
    return new AssetConfigFactory(module, repositoryProvider, storeProvider, loaderProvider, assetManagerProvider);
  }

  /**
   * Repository and store are both o.z, so swapping them still compiles; keep the order
   * provideBaseHttpClient expects.
   */
  public static o.c0 provideAssetConfig(AppModule instance, o.z repository,
      o.z store, o.l0.a loader, AssetManager assetManager) {
    return i.a.b.c(instance.provideBaseHttpClient(repository, store, loader, assetManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every provider is read again on each call, so any reuse of instances depends on those
   * providers, not on this class.
   */
  @Override
  public o.c0 get() {
    return provideAssetConfig(module, repositoryProvider.get(), storeProvider.get(), loaderProvider.get(), assetManagerProvider.get());
  }
}
