/*
 * Supplies TalvovanApi from a Retrofit instance. get() resolves retrofitProvider and hands it to
 * the static provideTalvovanApiRetrofit, which returns the module's result after a null check that
 * throws NullPointerException.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.data.network.TalvovanApi;

public final class TalvovanApiRetrofitFactory implements javax.inject.Provider {
  private final AppModule module;

  /**
   * Resolved lazily: the Retrofit is requested only inside get(), and again on every call.
   */
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public TalvovanApiRetrofitFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TalvovanApiRetrofitFactory create(AppModule module,
      javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {

    return new TalvovanApiRetrofitFactory(module, retrofitProvider);
  }

  /**
   * Builds TalvovanApi through the module's provideApi, not provideTalvovanApi as
   * TalvovanApiFactory does. Both take a retrofit2.Retrofit and return the same type.
   */
  public static TalvovanApi provideTalvovanApiRetrofit(AppModule instance, retrofit2.Retrofit retrofit) {
    // This message becomes the text of the NullPointerException a caller sees when the module
    // returns null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TalvovanApi get() {
    return provideTalvovanApiRetrofit(module, retrofitProvider.get());
  }
}
