package com.talvovan.merchant.di;

import com.talvovan.merchant.data.network.TalvovanApi;

public final class TalvovanApiRetrofitFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<retrofit2.t> retrofitProvider;

  public TalvovanApiRetrofitFactory(AppModule module, m.a.a<retrofit2.t> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TalvovanApiRetrofitFactory create(AppModule module,
      m.a.a<retrofit2.t> retrofitProvider) {

    return new TalvovanApiRetrofitFactory(module, retrofitProvider);
  }

  /**
   * Builds TalvovanApi through the module's provideApi, not provideTalvovanApi as
   * TalvovanApiFactory does. Both take a retrofit2.t and return the same type.
   */
  public static TalvovanApi provideTalvovanApiRetrofit(AppModule instance, retrofit2.t retrofit) {
    TalvovanApi I=instance.provideApi(retrofit);
    i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
    return (TalvovanApi) I;
  }

  @Override
  public TalvovanApi get() {
    return provideTalvovanApiRetrofit(module, retrofitProvider.get());
  }
}
