package com.talvovan.merchant.di;

/**
 * Supplies the com.google.firebase.installations.f_2 from AppModule.provideFirebaseInstallations
 * and needs only the module.
 */
public final class FirebaseInstallationsFactory implements m.a.a {
  private final AppModule module;

  public FirebaseInstallationsFactory(AppModule module) {
    this.module = module;
  }

  public static FirebaseInstallationsFactory create(AppModule module) {
    return new FirebaseInstallationsFactory(module);
  }

  public static com.google.firebase.installations.f_2 provideFirebaseInstallations(AppModule instance) {
    return i.a.b.c(instance.provideFirebaseInstallations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.firebase.installations.f_2 get() {
    return provideFirebaseInstallations(module);
  }
}
