/*
 * Hands out the Context from AppModule.provideAppContext through a javax.inject.Provider. get()
 * needs no other inputs and calls the module on every request, and checkNotNull turns a null
 * result into a NullPointerException.
 */
package com.talvovan.merchant.di;

import android.content.Context;

public final class ApplicationContextFactory implements javax.inject.Provider {
  private final AppModule module;

  public ApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  public static ApplicationContextFactory create(AppModule module) {
    return new ApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }
}
