package com.talvovan.merchant.di;

import android.content.Context;

/**
 * Supplies the o.d that AppModule.provideHttpCache builds for the given Context.
 */
public final class ContextServiceFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<Context> contextProvider;

  public ContextServiceFactory(AppModule module, m.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(AppModule module,
      m.a.a<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static o.d provideContextService(AppModule instance, Context context) {
    return i.a.b.c(instance.provideHttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The Context provider is read again on every call.
   */
  @Override
  public o.d get() {
    return provideContextService(module, contextProvider.get());
  }
}
