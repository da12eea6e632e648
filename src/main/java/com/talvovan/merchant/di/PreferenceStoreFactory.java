package com.talvovan.merchant.di;

import android.content.Context;

/**
 * Supplies the o.z from AppModule.provideCacheControlInterceptor, given a Context and a Boolean
 * l.a.b0.b.
 */
public final class PreferenceStoreFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<Context> contextProvider;

  private final m.a.a<l.a.b0.b<Boolean>> subjectProvider;

  public PreferenceStoreFactory(AppModule module, m.a.a<Context> contextProvider,
      m.a.a<l.a.b0.b<Boolean>> subjectProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subjectProvider = subjectProvider;
  }

  public static PreferenceStoreFactory create(AppModule module,
      m.a.a<Context> contextProvider, m.a.a<l.a.b0.b<Boolean>> subjectProvider) {
    return new PreferenceStoreFactory(module, contextProvider, subjectProvider);
  }

  /**
   * Whether this subject is the same one other consumers receive depends on subjectProvider, not
   * on this class.
   */
  public static o.z providePreferenceStore(AppModule instance, Context context,
      l.a.b0.b<Boolean> subject) {
    return i.a.b.c(instance.provideCacheControlInterceptor(context, subject), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public o.z get() {
    return providePreferenceStore(module, contextProvider.get(), subjectProvider.get());
  }
}
