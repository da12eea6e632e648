package com.talvovan.merchant.di;

/**
 * Supplies the l.a.n_2 from provideMainThreadScheduler. SchedulerFactory yields the same type from
 * provideComputationScheduler.
 */
public final class SecondSchedulerFactory implements m.a.a {
  private final AppModule module;

  public SecondSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static SecondSchedulerFactory create(AppModule module) {
    return new SecondSchedulerFactory(module);
  }

  public static l.a.n_2 provideSecondScheduler(AppModule instance) {
    return i.a.b.c(instance.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public l.a.n_2 get() {
    return provideSecondScheduler(module);
  }
}
