package com.talvovan.merchant.di;

import android.content.Context;

/**
 * Supplies the okhttp3.Interceptor that AppModule.provideUserAgentInterceptor builds for the given Context.
 */
public final class ContextRepositoryFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextRepositoryFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextRepositoryFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ContextRepositoryFactory(module, contextProvider);
  }

  /**
   * Several other bindings also return okhttp3.Interceptor, so this one is told apart only by where it is wired
   * in.
   */
  public static okhttp3.Interceptor provideContextRepository(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideUserAgentInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideContextRepository(module, contextProvider.get());
  }
}
