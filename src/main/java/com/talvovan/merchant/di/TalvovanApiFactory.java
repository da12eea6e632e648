package com.talvovan.merchant.di;

import com.talvovan.merchant.data.network.TalvovanApi;

public final class TalvovanApiFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<retrofit2.t> retrofitProvider;

  public TalvovanApiFactory(AppModule module, m.a.a<retrofit2.t> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TalvovanApiFactory create(AppModule module, m.a.a<retrofit2.t> retrofitProvider) {

    return new TalvovanApiFactory(module, retrofitProvider);
  }

  /**
   * Builds TalvovanApi through provideTalvovanApi. TalvovanApiRetrofitFactory yields the same type
   * through provideApi, so these are two separate routes.
   */
  public static TalvovanApi provideTalvovanApi(AppModule instance, retrofit2.t retrofit) {
    TalvovanApi I=instance.provideTalvovanApi(retrofit);
    i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
    return (TalvovanApi) I;
  }

  @Override
  public TalvovanApi get() {
    return provideTalvovanApi(module, retrofitProvider.get());
  }
}
