/*
 * Supplies the PermissionRequester from AppModule.provideSystemInfo, which the static
 * provideUtilsHelper calls with no other inputs. Each get() invokes the module again, and
 * checkNotNull rejects a null result.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.util.permission.PermissionRequester;

public final class UtilsFactory implements javax.inject.Provider {
  private final AppModule module;

  public UtilsFactory(AppModule module) {
    this.module = module;
  }

  public static UtilsFactory create(AppModule module) {
    return new UtilsFactory(module);
  }

  public static PermissionRequester provideUtilsHelper(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSystemInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionRequester get() {
    return provideUtilsHelper(module);
  }
}
