/*
 * Supplies TalvovanApi from a Retrofit instance. get() resolves retrofitProvider and passes the
 * result to the static provideTalvovanApi, which calls the module and throws NullPointerException
 * if it returns null.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.data.network.TalvovanApi;

public final class TalvovanApiFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public TalvovanApiFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TalvovanApiFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {

    return new TalvovanApiFactory(module, retrofitProvider);
  }

  /**
   * Builds TalvovanApi through provideTalvovanApi. TalvovanApiRetrofitFactory yields the same type
   * through provideApi, so these are two separate routes.
   */
  public static TalvovanApi provideTalvovanApi(AppModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTalvovanApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TalvovanApi get() {
    // The Retrofit is fetched and the module called on each get(); this class keeps no TalvovanApi
    // between calls.
    return provideTalvovanApi(module, retrofitProvider.get());
  }
}
