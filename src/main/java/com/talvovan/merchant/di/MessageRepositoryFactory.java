/*
 * Supplies a HashedIdProvider built from a MobileServiceProvider. get() resolves that dependency,
 * and provideMessageRepository passes it to the module's provideDeviceIdHolder, throwing
 * NullPointerException when the module returns null.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.data.HashedIdProvider;
import com.talvovan.merchant.push.MobileServiceProvider;

public final class MessageRepositoryFactory implements javax.inject.Provider {
    private final AppModule module;

    /**
     * Holds a provider rather than a value, so the MobileServiceProvider is resolved only when
     * get() runs, not when this factory is built.
     */
    private final javax.inject.Provider<MobileServiceProvider> messageRepositoryProvider;

    public MessageRepositoryFactory(AppModule module,
            javax.inject.Provider<MobileServiceProvider> messageRepositoryProvider) {

        this.module = module;
        this.messageRepositoryProvider = messageRepositoryProvider;
    }

    public static MessageRepositoryFactory create(AppModule module,
            javax.inject.Provider<MobileServiceProvider> messageRepositoryProvider) {

        return new MessageRepositoryFactory(module, messageRepositoryProvider);
    }

    /**
     * Usable without a factory when a MobileServiceProvider is already at hand.
     */
    public static HashedIdProvider provideMessageRepository(AppModule instance,
            MobileServiceProvider messageRepository) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceIdHolder(messageRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HashedIdProvider get() {
        return provideMessageRepository(module, messageRepositoryProvider.get());
    }
}
