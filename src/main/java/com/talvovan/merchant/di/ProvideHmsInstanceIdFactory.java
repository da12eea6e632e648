/*
 * Supplies an HmsInstanceId by passing a Context from contextProvider to
 * AppModule.provideHmsInstanceId on each get(). Nothing is cached here, so every call reaches the
 * module again.
 */
package com.talvovan.merchant.di;

import android.content.Context;

import com.huawei.hms.aaid.HmsInstanceId;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHmsInstanceIdFactory implements Provider<HmsInstanceId> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideHmsInstanceIdFactory(AppModule appModuleParam,
      Provider<Context> contextProvider) {

    this.module = appModuleParam;
    this.contextProvider = contextProvider;

  }

  @Override
  public HmsInstanceId get() {
    // The Context is resolved per call rather than at construction, so the provider is only asked
    // when an instance is actually wanted.
    return proxyProvideHmsInstanceId(module, contextProvider.get());
  }

  public static ProvideHmsInstanceIdFactory create(AppModule appModule,
      Provider<Context> contextProvider) {
    return new ProvideHmsInstanceIdFactory(appModule, contextProvider);
  }

  public static HmsInstanceId proxyProvideHmsInstanceId(AppModule appModule, Context context) {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(appModule.provideHmsInstanceId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
