/*
 * Supplies the graph's Moshi instance. get() hands the held AppModule to provideMoshi, which calls
 * the module's provideMoshi and throws NullPointerException if it returns null; nothing is cached.
 */
package com.talvovan.merchant.di;

public final class MoshiFactory implements javax.inject.Provider {
  private final AppModule module;

  public MoshiFactory(AppModule module) {

    this.module = module;
  }

  public static MoshiFactory create(AppModule module) {

    return new MoshiFactory(module);
  }

  public static com.squareup.moshi.Moshi provideMoshi(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.squareup.moshi.Moshi get() {
    return provideMoshi(module);
  }
}
