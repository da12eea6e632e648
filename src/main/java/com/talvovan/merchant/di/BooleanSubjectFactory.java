/*
 * Exposes the Boolean BehaviorSubject from AppModule.provideUsingCacheNotifier through a
 * javax.inject.Provider. Each get() calls the module again, so whether callers share one subject
 * depends on the module or on how this binding is scoped. checkNotNull rejects a null subject with
 * a NullPointerException.
 */
package com.talvovan.merchant.di;

/**
 * Supplies the Boolean io.reactivex.subjects.BehaviorSubject from AppModule.provideUsingCacheNotifier and takes nothing besides
 * the module.
 */
public final class BooleanSubjectFactory implements javax.inject.Provider {
  private final AppModule module;

  public BooleanSubjectFactory(AppModule module) {
    this.module = module;
  }

  public static BooleanSubjectFactory create(AppModule module) {
    return new BooleanSubjectFactory(module);
  }

  public static io.reactivex.subjects.BehaviorSubject<Boolean> provideBooleanSubject(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideUsingCacheNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Boolean> get() {
    return provideBooleanSubject(module);
  }
}
