/*
 * Builds a MobileServiceProvider from two MobileService dependencies. get() resolves both
 * providers, then provideCompositeRepository passes them to the module's
 * provideMobileServiceProvider and throws NullPointerException on a null result. Nothing is
 * cached, so each get() resolves both services and calls the module again.
 */
package com.talvovan.merchant.di;

import com.talvovan.merchant.push.MobileService;
import com.talvovan.merchant.push.MobileServiceProvider;

public final class CompositeRepositoryFactory implements javax.inject.Provider {
    private final AppModule module;

    private final javax.inject.Provider<MobileService> pushServiceProvider;

    /**
     * This provider has the same type as pushServiceProvider, so swapping the two in the
     * constructor or create() still compiles. Position alone decides which value becomes
     * pushService and which becomes pushRegistry.
     */
    private final javax.inject.Provider<MobileService> pushRegistryProvider;

    public CompositeRepositoryFactory(AppModule module,
            javax.inject.Provider<MobileService> pushServiceProvider,
            javax.inject.Provider<MobileService> pushRegistryProvider) {

        this.module = module;
        this.pushServiceProvider = pushServiceProvider;
        this.pushRegistryProvider = pushRegistryProvider;
    }

    public static CompositeRepositoryFactory create(AppModule module,
            javax.inject.Provider<MobileService> pushServiceProvider,
            javax.inject.Provider<MobileService> pushRegistryProvider) {

        return new CompositeRepositoryFactory(module, pushServiceProvider, pushRegistryProvider);
    }

    public static MobileServiceProvider provideCompositeRepository(AppModule instance,
            MobileService pushService, MobileService pushRegistry) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideMobileServiceProvider(pushService, pushRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MobileServiceProvider get() {
        return provideCompositeRepository(module, pushServiceProvider.get(), pushRegistryProvider.get());
    }
}
