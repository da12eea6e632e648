package com.talvovan.merchant.di;

/**
 * Supplies a second retrofit2.t through AppModule.buildRetrofit. Its inputs have the same types as
 * RetrofitFactory's, so only the module method called tells the two apart.
 */
public final class SecondRetrofitFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<o.c0> clientProvider;

  private final m.a.a<retrofit2.adapter.rxjava2.g_2> callAdapterProvider;

  private final m.a.a<retrofit2.y.a.a> converterProvider;

  public SecondRetrofitFactory(AppModule module, m.a.a<o.c0> clientProvider,
      m.a.a<retrofit2.adapter.rxjava2.g_2> callAdapterProvider,
      m.a.a<retrofit2.y.a.a> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.converterProvider = converterProvider;
  }

  public static SecondRetrofitFactory create(AppModule module,
      m.a.a<o.c0> clientProvider, m.a.a<retrofit2.adapter.rxjava2.g_2> callAdapterProvider,
      m.a.a<retrofit2.y.a.a> converterProvider) {
    return new SecondRetrofitFactory(module, clientProvider, callAdapterProvider, converterProvider);
  }

  /**
   * The o.c0 passed in decides which client this instance uses. It need not be the one
   * RetrofitFactory receives.
   */
  public static retrofit2.t provideSecondRetrofit(AppModule instance, o.c0 client,
      retrofit2.adapter.rxjava2.g_2 callAdapter, retrofit2.y.a.a converter) {
    return i.a.b.c(instance.buildRetrofit(client, callAdapter, converter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.t get() {
    return provideSecondRetrofit(module, clientProvider.get(), callAdapterProvider.get(), converterProvider.get());
  }
}
