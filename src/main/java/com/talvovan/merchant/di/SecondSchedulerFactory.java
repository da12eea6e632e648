/*
 * Returns the Scheduler from AppModule.provideMainThreadScheduler, through either get() or the
 * static provideSecondScheduler. Because SchedulerFactory produces the same io.reactivex.Scheduler
 * type, only the wiring of this factory decides which of the two a consumer receives. A null from
 * the module becomes a NullPointerException.
 */
package com.talvovan.merchant.di;

/**
 * Supplies the io.reactivex.Scheduler from provideMainThreadScheduler. SchedulerFactory yields the same type from
 * provideComputationScheduler.
 */
public final class SecondSchedulerFactory implements javax.inject.Provider {
  private final AppModule module;

  public SecondSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static SecondSchedulerFactory create(AppModule module) {
    return new SecondSchedulerFactory(module);
  }

  public static io.reactivex.Scheduler provideSecondScheduler(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Scheduler get() {
    return provideSecondScheduler(module);
  }
}
