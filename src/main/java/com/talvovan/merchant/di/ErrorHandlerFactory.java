package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.data.ErrorHandler;

/**
 * Supplies the ErrorHandler from AppModule.provideErrorHandler, given a Context and a
 * com.squareup.moshi.Moshi.
 */
public final class ErrorHandlerFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider;

  public ErrorHandlerFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  public static ErrorHandlerFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new ErrorHandlerFactory(module, contextProvider, moshiProvider);
  }

  /**
   * The Context comes first and then the com.squareup.moshi.Moshi, as provideErrorHandler expects. The
   * types are distinct, so a swap would not compile.
   */
  public static ErrorHandler provideErrorHandler(AppModule instance, Context context,
      com.squareup.moshi.Moshi moshi) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideErrorHandler(context, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(module, contextProvider.get(), moshiProvider.get());
  }
}
