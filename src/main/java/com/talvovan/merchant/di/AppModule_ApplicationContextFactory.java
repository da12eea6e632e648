package com.talvovan.merchant.di;

import android.content.Context;

/**
 * Supplies the Context from AppModule.provideAppContext and needs nothing but the module itself.
 */
public final class AppModule_ApplicationContextFactory implements javax.inject.Provider {
  private final AppModule module;

  public AppModule_ApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ApplicationContextFactory create(AppModule module) {
    return new AppModule_ApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }
}
