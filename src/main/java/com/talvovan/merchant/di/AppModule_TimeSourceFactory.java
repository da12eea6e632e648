package com.talvovan.merchant.di;

import com.talvovan.merchant.util.DeviceHelper;

/**
 * Supplies the DeviceHelper that AppModule.provideDeviceHelper returns and needs only the module.
 */
public final class AppModule_TimeSourceFactory implements javax.inject.Provider {
  private final AppModule module;

  public AppModule_TimeSourceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_TimeSourceFactory create(AppModule module) {
    return new AppModule_TimeSourceFactory(module);
  }

  public static DeviceHelper provideTimeSource(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceHelper get() {
    return provideTimeSource(module);
  }
}
