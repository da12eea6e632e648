/*
 * Supplies FirebaseMessaging from AppModule.provideFirebaseMessaging, with no inputs besides the
 * module. Every get() calls the module again, and checkNotNull turns a null result into a
 * NullPointerException carrying the message shown.
 */
package com.talvovan.merchant.di;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingFactory implements javax.inject.Provider {
  private final AppModule module;

  public FirebaseMessagingFactory(AppModule module) {
    this.module = module;
  }

  public static FirebaseMessagingFactory create(AppModule module) {
    return new FirebaseMessagingFactory(module);
  }

  public static FirebaseMessaging provideFirebaseMessaging(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFirebaseMessaging(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging(module);
  }
}
