package com.talvovan.merchant.di;

/**
 * Supplies the io.reactivex.Scheduler from provideComputationScheduler. SecondSchedulerFactory yields the same
 * type from provideMainThreadScheduler.
 */
public final class AppModule_SchedulerFactory implements javax.inject.Provider {
  private final AppModule module;

  public AppModule_SchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_SchedulerFactory create(AppModule module) {
    return new AppModule_SchedulerFactory(module);
  }

  public static io.reactivex.Scheduler provideScheduler(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Scheduler get() {
    return provideScheduler(module);
  }
}
