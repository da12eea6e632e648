/*
 * Returns the io.reactivex.Scheduler that AppModule.provideComputationScheduler gives. This
 * factory and SecondSchedulerFactory share one type, so only the wiring decides which module
 * method backs the Scheduler a consumer is handed. A null result becomes a NullPointerException.
 */
package com.talvovan.merchant.di;

/**
 * Supplies the io.reactivex.Scheduler from provideComputationScheduler. SecondSchedulerFactory yields the same
 * type from provideMainThreadScheduler.
 */
public final class SchedulerFactory implements javax.inject.Provider {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static io.reactivex.Scheduler provideScheduler(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Scheduler get() {
    return provideScheduler(module);
  }
}
