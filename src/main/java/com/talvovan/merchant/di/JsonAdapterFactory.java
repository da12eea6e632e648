package com.talvovan.merchant.di;

import com.talvovan.merchant.data.store.converter.JsonConverter;

/**
 * Supplies the JsonConverter from AppModule.provideDataConverter, built on the
 * com.squareup.moshi.t value from moshiProvider.
 */
public final class JsonAdapterFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<com.squareup.moshi.t> moshiProvider;

  public JsonAdapterFactory(AppModule module, m.a.a<com.squareup.moshi.t> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static JsonAdapterFactory create(AppModule module,
      m.a.a<com.squareup.moshi.t> moshiProvider) {
    return new JsonAdapterFactory(module, moshiProvider);
  }

  public static JsonConverter provideJsonAdapter(AppModule instance, com.squareup.moshi.t moshi) {
    return i.a.b.c(instance.provideDataConverter(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The moshiProvider is read again on every call.
   */
  @Override
  public JsonConverter get() {
    return provideJsonAdapter(module, moshiProvider.get());
  }
}
