/*
 * Supplies the NotificationHandler from AppModule.provideNotificationHandler, built from a
 * Context. get() reads contextProvider, then calls the static provideNotificationHandler, which
 * throws NullPointerException if the module returns null.
 */
package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.util.NotificationHandler;

public final class NotificationHandlerFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public NotificationHandlerFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationHandlerFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NotificationHandlerFactory(module, contextProvider);
  }

  public static NotificationHandler provideNotificationHandler(AppModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideNotificationHandler(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationHandler get() {
    // Every call reads the Context again and invokes the module method again.
    return provideNotificationHandler(module, contextProvider.get());
  }
}
