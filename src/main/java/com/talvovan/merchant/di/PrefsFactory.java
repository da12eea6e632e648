/*
 * Supplies the VolumeManager made by AppModule.provideVolumeManager from a Context. get() pulls
 * the Context from contextProvider each time. The static providePrefs can be used directly by a
 * caller that already holds a Context, and it throws NullPointerException if the module returns
 * null.
 */
package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.util.VolumeManager;

public final class PrefsFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public PrefsFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PrefsFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new PrefsFactory(module, contextProvider);
  }

  public static VolumeManager providePrefs(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideVolumeManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VolumeManager get() {
    return providePrefs(module, contextProvider.get());
  }
}
