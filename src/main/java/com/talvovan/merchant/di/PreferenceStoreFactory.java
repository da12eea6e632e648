/*
 * Builds an okhttp3.Interceptor through AppModule.provideCacheControlInterceptor from a Context
 * and a Boolean BehaviorSubject. get() pulls both from their providers and hands them to the
 * static providePreferenceStore, which rejects a null result with a NullPointerException.
 */
package com.talvovan.merchant.di;

import android.content.Context;

/**
 * Supplies the okhttp3.Interceptor from AppModule.provideCacheControlInterceptor, given a Context and a Boolean
 * io.reactivex.subjects.BehaviorSubject.
 */
public final class PreferenceStoreFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * This provider carries a BehaviorSubject<Boolean>, the same type BooleanSubjectFactory
   * supplies. Whether both hold the same subject instance depends on how the graph wires and
   * scopes them.
   */
  private final javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> subjectProvider;

  public PreferenceStoreFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> subjectProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subjectProvider = subjectProvider;
  }

  public static PreferenceStoreFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> subjectProvider) {
    return new PreferenceStoreFactory(module, contextProvider, subjectProvider);
  }

  public static okhttp3.Interceptor providePreferenceStore(AppModule instance, Context context,
      io.reactivex.subjects.BehaviorSubject<Boolean> subject) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideCacheControlInterceptor(context, subject), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.Interceptor get() {
    // The Context is read before the subject on each call, and both are passed in that order.
    return providePreferenceStore(module, contextProvider.get(), subjectProvider.get());
  }
}
