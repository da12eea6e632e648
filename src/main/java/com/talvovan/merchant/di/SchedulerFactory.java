package com.talvovan.merchant.di;

/**
 * Supplies the l.a.n_2 from provideComputationScheduler. SecondSchedulerFactory yields the same
 * type from provideMainThreadScheduler.
 */
public final class SchedulerFactory implements m.a.a {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static l.a.n_2 provideScheduler(AppModule instance) {
    return i.a.b.c(instance.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public l.a.n_2 get() {
    return provideScheduler(module);
  }
}
