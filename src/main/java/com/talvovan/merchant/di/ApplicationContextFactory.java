package com.talvovan.merchant.di;

import android.content.Context;

/**
 * Supplies the Context from AppModule.provideAppContext and needs nothing but the module itself.
 */
public final class ApplicationContextFactory implements m.a.a {
  private final AppModule module;

  public ApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  public static ApplicationContextFactory create(AppModule module) {
    return new ApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AppModule instance) {
    return i.a.b.c(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }
}
