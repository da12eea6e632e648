/*
 * Hands out the okhttp3.Cache from AppModule.provideHttpCache, built from a Context that get()
 * pulls from contextProvider on each call. The static provideContextService does the same for a
 * caller that already holds a Context, and it throws NullPointerException if the module returns
 * null.
 */
package com.talvovan.merchant.di;

import android.content.Context;

/**
 * Supplies the okhttp3.Cache that AppModule.provideHttpCache builds for the given Context.
 */
public final class ContextServiceFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextServiceFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static okhttp3.Cache provideContextService(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideHttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.Cache get() {
    // Every get() makes a fresh call to provideHttpCache, so any sharing of the cache has to come
    // from the module or the scope.
    return provideContextService(module, contextProvider.get());
  }
}
