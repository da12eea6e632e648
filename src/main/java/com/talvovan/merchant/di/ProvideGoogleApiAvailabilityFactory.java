package com.talvovan.merchant.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * No caching here: every get() asks the module again. Single-instance behaviour comes only from
 * the DoubleCheck wrapper in DaggerAppComponent. A null from the module throws NullPointerException.
 */
public final class ProvideGoogleApiAvailabilityFactory implements Provider<com.google.android.gms.common.GoogleApiAvailability> {
  private final AppModule module;

  public ProvideGoogleApiAvailabilityFactory(AppModule appModuleParam) {
    this.module = appModuleParam;
  }

  @Override
  public com.google.android.gms.common.GoogleApiAvailability get() {
    return proxyProvideGoogleApiAvailability(module);
  }

  public static ProvideGoogleApiAvailabilityFactory create(AppModule appModule) {
    return new ProvideGoogleApiAvailabilityFactory(appModule);
  }

  public static com.google.android.gms.common.GoogleApiAvailability proxyProvideGoogleApiAvailability(AppModule appModule) {
    return Preconditions.checkNotNull(appModule.provideGoogleApiAvailability(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
