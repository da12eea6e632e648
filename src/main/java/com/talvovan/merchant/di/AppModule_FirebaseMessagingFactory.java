package com.talvovan.merchant.di;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Supplies the FirebaseMessaging instance from AppModule.provideFirebaseMessaging and takes
 * nothing besides the module.
 */
public final class AppModule_FirebaseMessagingFactory implements javax.inject.Provider {
  private final AppModule module;

  public AppModule_FirebaseMessagingFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_FirebaseMessagingFactory create(AppModule module) {
    return new AppModule_FirebaseMessagingFactory(module);
  }

  public static FirebaseMessaging provideFirebaseMessaging(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFirebaseMessaging(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging(module);
  }
}
