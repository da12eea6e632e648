/*
 * Supplies the AuthTokenStore from AppModule.provideTokenHolder, built from a Context that get()
 * pulls on each call. ApiRepositoryFactory and DataSourceFactory each take a provider of
 * AuthTokenStore as an input. The static provideStorage rejects a null store with a
 * NullPointerException.
 */
package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.data.AuthTokenStore;

public final class StorageFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public StorageFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  public static AuthTokenStore provideStorage(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTokenHolder(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthTokenStore get() {
    return provideStorage(module, contextProvider.get());
  }
}
