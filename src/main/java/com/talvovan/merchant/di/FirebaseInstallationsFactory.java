/*
 * Passes on the FirebaseInstallations instance from AppModule.provideFirebaseInstallations. Both
 * get() and the static provideFirebaseInstallations go through checkNotNull, so a null from the
 * module surfaces as a NullPointerException instead of being injected. Each get() calls the module
 * again.
 */
package com.talvovan.merchant.di;

/**
 * Supplies the com.google.firebase.installations.FirebaseInstallations from AppModule.provideFirebaseInstallations
 * and needs only the module.
 */
public final class FirebaseInstallationsFactory implements javax.inject.Provider {
  private final AppModule module;

  public FirebaseInstallationsFactory(AppModule module) {
    this.module = module;
  }

  public static FirebaseInstallationsFactory create(AppModule module) {
    return new FirebaseInstallationsFactory(module);
  }

  public static com.google.firebase.installations.FirebaseInstallations provideFirebaseInstallations(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFirebaseInstallations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.firebase.installations.FirebaseInstallations get() {
    return provideFirebaseInstallations(module);
  }
}
