package com.talvovan.merchant.di;

import com.talvovan.merchant.push.MobileService;
import com.talvovan.merchant.push.MobileServiceProvider;

public final class CompositeRepositoryFactory implements m.a.a {
    private final AppModule module;

    /**
     * Both providers yield MobileService, so only their position tells them apart.
     */
    private final m.a.a<MobileService> pushServiceProvider;

    private final m.a.a<MobileService> pushRegistryProvider;

    public CompositeRepositoryFactory(AppModule module,
            m.a.a<MobileService> pushServiceProvider,
            m.a.a<MobileService> pushRegistryProvider) {

        this.module = module;
        this.pushServiceProvider = pushServiceProvider;
        this.pushRegistryProvider = pushRegistryProvider;
    }

    public static CompositeRepositoryFactory create(AppModule module,
            m.a.a<MobileService> pushServiceProvider,
            m.a.a<MobileService> pushRegistryProvider) {

        return new CompositeRepositoryFactory(module, pushServiceProvider, pushRegistryProvider);
    }

    public static MobileServiceProvider provideCompositeRepository(AppModule instance,
            MobileService pushService, MobileService pushRegistry) {
        // Argument order is the contract: pushService first, pushRegistry second. Swapping them
        // still compiles but puts each service in the other's slot.
        MobileServiceProvider I=instance.provideMobileServiceProvider(pushService, pushRegistry);
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (MobileServiceProvider) I;
    }

    @Override
    public MobileServiceProvider get() {
        return provideCompositeRepository(module, pushServiceProvider.get(), pushRegistryProvider.get());
    }
}
