/*
 * Builds a MobileService by resolving four dependencies (Context, GoogleApiAvailability,
 * FirebaseMessaging, FirebaseInstallations) from their providers and passing them to
 * AppModule.provideGoogleMobileService. get() resolves all four on each call and keeps no
 * instance, so any sharing depends on how the supplied providers and this factory are wrapped by
 * their caller. create() and the constructor build the same object, and the static proxy method
 * lets callers that already hold the four objects skip the providers.
 */
package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.push.MobileService;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePushTokenManagerFactory implements Provider<MobileService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<com.google.android.gms.common.GoogleApiAvailability> apiAvailabilityProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<com.google.firebase.installations.FirebaseInstallations> firebaseInstallationsProvider;

  public ProvidePushTokenManagerFactory(AppModule appModuleParam,
      Provider<Context> contextProvider,
      Provider<com.google.android.gms.common.GoogleApiAvailability> apiAvailabilityProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<com.google.firebase.installations.FirebaseInstallations> firebaseInstallationsProvider) {

    this.module = appModuleParam;
    this.contextProvider = contextProvider;
    this.apiAvailabilityProvider = apiAvailabilityProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.firebaseInstallationsProvider = firebaseInstallationsProvider;

  }

  @Override
  public MobileService get() {
    // Java evaluates arguments left to right, so the providers are asked in the order Context,
    // availability, messaging, installations; if one throws, the later ones are not resolved and
    // the module is never called.
    return proxyProvidePushTokenManager(module, contextProvider.get(), apiAvailabilityProvider.get(), firebaseMessagingProvider.get(), firebaseInstallationsProvider.get());
  }

  public static ProvidePushTokenManagerFactory create(AppModule appModule,
      Provider<Context> contextProvider,
      Provider<com.google.android.gms.common.GoogleApiAvailability> apiAvailabilityProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<com.google.firebase.installations.FirebaseInstallations> firebaseInstallationsProvider) {
    return new ProvidePushTokenManagerFactory(appModule, contextProvider, apiAvailabilityProvider, firebaseMessagingProvider, firebaseInstallationsProvider);
  }

  public static MobileService proxyProvidePushTokenManager(AppModule appModule,
      Context context,
      com.google.android.gms.common.GoogleApiAvailability apiAvailability,
      FirebaseMessaging firebaseMessaging,
      com.google.firebase.installations.FirebaseInstallations firebaseInstallations) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        appModule.provideGoogleMobileService(context, apiAvailability, firebaseMessaging, firebaseInstallations), "Cannot return null from a non-@Nullable @Provides method");
  }
}
