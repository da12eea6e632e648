package com.talvovan.merchant.di;

import android.content.Context;
import android.content.res.AssetManager;

public final class AssetManagerFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<Context> contextProvider;

  public AssetManagerFactory(AppModule module, m.a.a<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AssetManagerFactory create(AppModule module,
      m.a.a<Context> contextProvider) {

    return new AssetManagerFactory(module, contextProvider);
  }

  /**
   * Obtains the AssetManager through the module from the given Context. get() resolves that
   * Context from its provider on every call.
   */
  public static AssetManager provideAssetManager(AppModule instance, Context context) {
    AssetManager I=instance.provideAssetManager(context);
    i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
    return (AssetManager) I;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, contextProvider.get());
  }
}
