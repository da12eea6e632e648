package com.talvovan.merchant.di;

/**
 * Supplies the Boolean l.a.b0.b from AppModule.provideUsingCacheNotifier and takes nothing besides
 * the module.
 */
public final class BooleanSubjectFactory implements m.a.a {
  private final AppModule module;

  public BooleanSubjectFactory(AppModule module) {
    this.module = module;
  }

  public static BooleanSubjectFactory create(AppModule module) {
    return new BooleanSubjectFactory(module);
  }

  public static l.a.b0.b<Boolean> provideBooleanSubject(AppModule instance) {
    return i.a.b.c(instance.provideUsingCacheNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public l.a.b0.b<Boolean> get() {
    return provideBooleanSubject(module);
  }
}
