package com.talvovan.merchant.di;

import android.content.Context;

/**
 * Supplies the o.z that AppModule.provideUserAgentInterceptor builds for the given Context.
 */
public final class ContextRepositoryFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<Context> contextProvider;

  public ContextRepositoryFactory(AppModule module, m.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextRepositoryFactory create(AppModule module,
      m.a.a<Context> contextProvider) {
    return new ContextRepositoryFactory(module, contextProvider);
  }

  /**
   * Several other bindings also return o.z, so this one is told apart only by where it is wired
   * in.
   */
  public static o.z provideContextRepository(AppModule instance, Context context) {
    return i.a.b.c(instance.provideUserAgentInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public o.z get() {
    return provideContextRepository(module, contextProvider.get());
  }
}
