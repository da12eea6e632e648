/*
 * Supplies an AssetManager. get() first resolves a Context from contextProvider, then hands it
 * with the held AppModule to provideAssetManager, which calls the module and throws
 * NullPointerException if the module returns null.
 */
package com.talvovan.merchant.di;

import android.content.Context;
import android.content.res.AssetManager;

public final class AssetManagerFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AssetManagerFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AssetManagerFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {

    return new AssetManagerFactory(module, contextProvider);
  }

  public static AssetManager provideAssetManager(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAssetManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AssetManager get() {
    // The Context is fetched again on every get(), because no field keeps either it or the
    // AssetManager.
    return provideAssetManager(module, contextProvider.get());
  }
}
