/*
 * A provider: the constructor or create keeps the module, and each get() goes through the static
 * provideHuaweiServices. That method asks the module again on every call and checks the result is
 * not null.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.mobileServices.huawei.EmuiVersionProvider;

/**
 * Supplies the EmuiVersionProvider from AppModule.provideEmuiVersionProvider and needs only the
 * module.
 */
public final class EmuiVersionProviderFactory implements javax.inject.Provider {
  private final AppModule module;

  public EmuiVersionProviderFactory(AppModule module) {
    this.module = module;
  }

  public static EmuiVersionProviderFactory create(AppModule module) {
    return new EmuiVersionProviderFactory(module);
  }

  public static EmuiVersionProvider provideHuaweiServices(AppModule instance) {
    // Throws a NullPointerException with this message if the module returns null, so get() never
    // hands out null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideEmuiVersionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmuiVersionProvider get() {
    return provideHuaweiServices(module);
  }
}
