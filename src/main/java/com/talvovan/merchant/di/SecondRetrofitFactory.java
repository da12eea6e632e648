package com.talvovan.merchant.di;

/**
 * Supplies a second retrofit2.Retrofit through AppModule.buildRetrofit. Its inputs have the same types as
 * RetrofitFactory's, so only the module method called tells the two apart.
 */
public final class SecondRetrofitFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider;

  private final javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider;

  private final javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> converterProvider;

  public SecondRetrofitFactory(AppModule module, javax.inject.Provider<okhttp3.OkHttpClient> clientProvider,
      javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider,
      javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.converterProvider = converterProvider;
  }

  public static SecondRetrofitFactory create(AppModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> clientProvider, javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider,
      javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> converterProvider) {
    return new SecondRetrofitFactory(module, clientProvider, callAdapterProvider, converterProvider);
  }

  /**
   * The okhttp3.OkHttpClient passed in decides which client this instance uses. It need not be the one
   * RetrofitFactory receives.
   */
  public static retrofit2.Retrofit provideSecondRetrofit(AppModule instance, okhttp3.OkHttpClient client,
      retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapter, retrofit2.converter.moshi.MoshiConverterFactory converter) {
    return dagger.internal.Preconditions.checkNotNull(instance.buildRetrofit(client, callAdapter, converter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.Retrofit get() {
    return provideSecondRetrofit(module, clientProvider.get(), callAdapterProvider.get(), converterProvider.get());
  }
}
