package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.data.ErrorHandler;

/**
 * Supplies the ErrorHandler from AppModule.provideErrorHandler, given a Context and a
 * com.squareup.moshi.t.
 */
public final class ErrorHandlerFactory implements m.a.a {
  private final AppModule module;

  private final m.a.a<Context> contextProvider;

  private final m.a.a<com.squareup.moshi.t> moshiProvider;

  public ErrorHandlerFactory(AppModule module, m.a.a<Context> contextProvider,
      m.a.a<com.squareup.moshi.t> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  public static ErrorHandlerFactory create(AppModule module,
      m.a.a<Context> contextProvider, m.a.a<com.squareup.moshi.t> moshiProvider) {
    return new ErrorHandlerFactory(module, contextProvider, moshiProvider);
  }

  /**
   * The Context comes first and then the com.squareup.moshi.t, as provideErrorHandler expects. The
   * types are distinct, so a swap would not compile.
   */
  public static ErrorHandler provideErrorHandler(AppModule instance, Context context,
      com.squareup.moshi.t moshi) {
    return i.a.b.c(instance.provideErrorHandler(context, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(module, contextProvider.get(), moshiProvider.get());
  }
}
