/*
 * Supplies the RxJava2CallAdapterFactory from AppModule.provideRxJavaCallAdapterFactory.
 * RetrofitFactory and SecondRetrofitFactory each take a provider of this type. get() calls the
 * module again on every request and rejects null through checkNotNull.
 */
package com.talvovan.merchant.di;

/**
 * Supplies the retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory from AppModule.provideRxJavaCallAdapterFactory and
 * takes nothing besides the module.
 */
public final class RxCallAdapterFactory implements javax.inject.Provider {
  private final AppModule module;

  public RxCallAdapterFactory(AppModule module) {
    this.module = module;
  }

  public static RxCallAdapterFactory create(AppModule module) {
    return new RxCallAdapterFactory(module);
  }

  public static retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideRxCallAdapter(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRxJavaCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory get() {
    return provideRxCallAdapter(module);
  }
}
