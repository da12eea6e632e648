package com.talvovan.merchant.di;

import com.huawei.hms.api.HuaweiApiAvailability;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unscoped: every get() calls the module again. One shared instance exists only through the
 * DoubleCheck wrapper in DaggerAppComponent. A null result throws NullPointerException.
 */
public final class ProvideHuaweiApiAvailabilityFactory implements Provider<HuaweiApiAvailability> {
  private final AppModule module;

  public ProvideHuaweiApiAvailabilityFactory(AppModule appModuleParam) {
    this.module = appModuleParam;
  }

  @Override
  public HuaweiApiAvailability get() {
    return proxyProvideHuaweiApiAvailability(module);
  }

  public static ProvideHuaweiApiAvailabilityFactory create(AppModule appModule) {
    return new ProvideHuaweiApiAvailabilityFactory(appModule);
  }

  public static HuaweiApiAvailability proxyProvideHuaweiApiAvailability(AppModule appModule) {
    return Preconditions.checkNotNull(appModule.provideHuaweiApiAvailability(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
