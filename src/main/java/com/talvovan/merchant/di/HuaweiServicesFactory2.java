package com.talvovan.merchant.di;

import com.talvovan.merchant.mobileServices.huawei.EmuiVersionProvider;

/**
 * Supplies the EmuiVersionProvider from AppModule.provideEmuiVersionProvider and needs only the
 * module.
 */
public final class HuaweiServicesFactory2 implements javax.inject.Provider {
  private final AppModule module;

  public HuaweiServicesFactory2(AppModule module) {
    this.module = module;
  }

  public static HuaweiServicesFactory2 create(AppModule module) {
    return new HuaweiServicesFactory2(module);
  }

  public static EmuiVersionProvider provideHuaweiServices(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideEmuiVersionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmuiVersionProvider get() {
    return provideHuaweiServices(module);
  }
}
