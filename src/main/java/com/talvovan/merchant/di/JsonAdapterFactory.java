/*
 * Turns a com.squareup.moshi.Moshi into a JsonConverter through AppModule.provideDataConverter.
 * get() fetches the Moshi from moshiProvider and forwards it through the static
 * provideJsonAdapter, which a caller already holding a Moshi can use directly.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.data.store.converter.JsonConverter;

/**
 * Supplies the JsonConverter from AppModule.provideDataConverter, built on the
 * com.squareup.moshi.Moshi value from moshiProvider.
 */
public final class JsonAdapterFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider;

  public JsonAdapterFactory(AppModule module, javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static JsonAdapterFactory create(AppModule module,
      javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new JsonAdapterFactory(module, moshiProvider);
  }

  public static JsonConverter provideJsonAdapter(AppModule instance, com.squareup.moshi.Moshi moshi) {
    // checkNotNull throws NullPointerException with this message if the module hands back null, so
    // a JsonConverter returned from here is never null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideDataConverter(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonConverter get() {
    return provideJsonAdapter(module, moshiProvider.get());
  }
}
