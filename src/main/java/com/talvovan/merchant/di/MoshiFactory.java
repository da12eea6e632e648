package com.talvovan.merchant.di;

public final class MoshiFactory implements m.a.a {
  private final AppModule module;

  public MoshiFactory(AppModule module) {

    this.module = module;
  }

  public static MoshiFactory create(AppModule module) {

    return new MoshiFactory(module);
  }

  /**
   * Takes no inputs. The moshi instance comes from the module's provideMoshi.
   */
  public static com.squareup.moshi.t provideMoshi(AppModule instance) {
    com.squareup.moshi.t I=instance.provideMoshi();
    i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
    return (com.squareup.moshi.t) I;
  }

  @Override
  public com.squareup.moshi.t get() {
    return provideMoshi(module);
  }
}
