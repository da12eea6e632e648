/*
 * Builds the PushManager by calling AppModule.provideNotificationService, whose name differs from
 * this factory's static provideMessagingService. Its four inputs are a Context, a
 * MerchantRepository, a NotificationHandler and a MobileServiceProvider, and each comes from its
 * own provider when get() runs. The static method checks the module's result for null before
 * returning it.
 */
package com.talvovan.merchant.di;

import android.content.Context;

import com.talvovan.merchant.data.MerchantRepository;
import com.talvovan.merchant.push.MobileServiceProvider;
import com.talvovan.merchant.push.PushManager;
import com.talvovan.merchant.util.NotificationHandler;

public final class MessagingFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<MerchantRepository> storeProvider;

  private final javax.inject.Provider<NotificationHandler> handlerProvider;

  private final javax.inject.Provider<MobileServiceProvider> configProvider;

  public MessagingFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MerchantRepository> storeProvider,
      javax.inject.Provider<NotificationHandler> handlerProvider,
      javax.inject.Provider<MobileServiceProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.handlerProvider = handlerProvider;
    this.configProvider = configProvider;
  }

  public static MessagingFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MerchantRepository> storeProvider,
      javax.inject.Provider<NotificationHandler> handlerProvider,
      javax.inject.Provider<MobileServiceProvider> configProvider) {
    return new MessagingFactory(module, contextProvider, storeProvider, handlerProvider, configProvider);
  }

  public static PushManager provideMessagingService(AppModule instance, Context context,
      MerchantRepository store, NotificationHandler handler, MobileServiceProvider config) {
    // The argument order matches provideNotificationService: context, repository, notification
    // handler, mobile service provider. All four types differ, so reordering them here would not
    // compile.
    return dagger.internal.Preconditions.checkNotNull(instance.provideNotificationService(context, store, handler, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushManager get() {
    // Each get() queries all four providers afresh, left to right, before the module method runs.
    return provideMessagingService(module, contextProvider.get(), storeProvider.get(), handlerProvider.get(), configProvider.get());
  }
}
