/*
 * Supplies the DeviceHelper from AppModule.provideDeviceHelper, with no inputs besides the module.
 * get() calls the module each time and throws NullPointerException if the module returns null.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.util.DeviceHelper;

public final class TimeSourceFactory implements javax.inject.Provider {
  private final AppModule module;

  public TimeSourceFactory(AppModule module) {
    this.module = module;
  }

  public static TimeSourceFactory create(AppModule module) {
    return new TimeSourceFactory(module);
  }

  public static DeviceHelper provideTimeSource(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceHelper get() {
    return provideTimeSource(module);
  }
}
