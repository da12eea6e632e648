package com.talvovan.merchant.di;

/**
 * Supplies the retrofit2.t from AppModule.provideRetrofit. SecondRetrofitFactory takes the same
 * three input types but calls buildRetrofit instead, so the two are not interchangeable.
 */
public final class RetrofitFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<o.c0> clientProvider;

  private final m.a.a<retrofit2.adapter.rxjava2.g_2> callAdapterProvider;

  private final m.a.a<retrofit2.y.a.a> converterProvider;

  public RetrofitFactory(AppModule module, m.a.a<o.c0> clientProvider,
      m.a.a<retrofit2.adapter.rxjava2.g_2> callAdapterProvider,
      m.a.a<retrofit2.y.a.a> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.converterProvider = converterProvider;
  }

  public static RetrofitFactory create(AppModule module,
      m.a.a<o.c0> clientProvider, m.a.a<retrofit2.adapter.rxjava2.g_2> callAdapterProvider,
      m.a.a<retrofit2.y.a.a> converterProvider) {
    return new RetrofitFactory(module, clientProvider, callAdapterProvider, converterProvider);
  }

  /**
   * The client passed in decides which o.c0 this instance sends its calls through.
   */
  public static retrofit2.t provideRetrofit(AppModule instance, o.c0 client,
      retrofit2.adapter.rxjava2.g_2 callAdapter, retrofit2.y.a.a converter) {
    return i.a.b.c(instance.provideRetrofit(client, callAdapter, converter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.t get() {
    return provideRetrofit(module, clientProvider.get(), callAdapterProvider.get(), converterProvider.get());
  }
}
