package com.talvovan.merchant.di;

/**
 * Supplies the retrofit2.adapter.rxjava2.g_2 from AppModule.provideRxJavaCallAdapterFactory and
 * takes nothing besides the module.
 */
public final class RxCallAdapterFactory implements m.a.a {
  private final AppModule module;

  public RxCallAdapterFactory(AppModule module) {
    this.module = module;
  }

  public static RxCallAdapterFactory create(AppModule module) {
    return new RxCallAdapterFactory(module);
  }

  public static retrofit2.adapter.rxjava2.g_2 provideRxCallAdapter(AppModule instance) {
    return i.a.b.c(instance.provideRxJavaCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.adapter.rxjava2.g_2 get() {
    return provideRxCallAdapter(module);
  }
}
