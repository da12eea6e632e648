/*
 * Creates a retrofit2.Retrofit through AppModule.provideRetrofit from an okhttp3.OkHttpClient, an
 * RxJava2 call adapter factory and a Moshi converter factory. The constructor stores the module
 * and the three providers. get() pulls one value from each and forwards them through the static
 * provideRetrofit, which throws NullPointerException if the module returns null.
 */
package com.talvovan.merchant.di;

/**
 * Supplies the retrofit2.Retrofit from AppModule.provideRetrofit. SecondRetrofitFactory takes the same
 * three input types but calls buildRetrofit instead, so the two are not interchangeable.
 */
public final class RetrofitFactory implements javax.inject.Provider {
  private final AppModule module;

  /**
   * Two bindings in this package, AppComponentFactory and AssetConfigFactory, yield an
   * okhttp3.OkHttpClient. Which one reaches this provider is decided where this factory is
   * created, not here.
   */
  private final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider;

  private final javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider;

  private final javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> converterProvider;

  public RetrofitFactory(AppModule module, javax.inject.Provider<okhttp3.OkHttpClient> clientProvider,
      javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider,
      javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.converterProvider = converterProvider;
  }

  public static RetrofitFactory create(AppModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> clientProvider, javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider,
      javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> converterProvider) {
    return new RetrofitFactory(module, clientProvider, callAdapterProvider, converterProvider);
  }

  /**
   * The client passed in decides which okhttp3.OkHttpClient this instance sends its calls through.
   */
  public static retrofit2.Retrofit provideRetrofit(AppModule instance, okhttp3.OkHttpClient client,
      retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapter, retrofit2.converter.moshi.MoshiConverterFactory converter) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRetrofit(client, callAdapter, converter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.Retrofit get() {
    // The providers are queried in the order client, call adapter, converter on every get(), so a
    // new Retrofit may be built each time unless the binding is scoped.
    return provideRetrofit(module, clientProvider.get(), callAdapterProvider.get(), converterProvider.get());
  }
}
