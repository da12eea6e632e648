package com.talvovan.merchant.di;

public final class ConfigFactory implements javax.inject.Provider {
    private final AppModule module;

    public ConfigFactory(AppModule module) {

        this.module = module;
    }

    public static ConfigFactory create(AppModule module) {

        return new ConfigFactory(module);
    }

    /**
     * Returns the io.reactivex.Scheduler built by the module's provideIoScheduler. get() does the same on each
     * call.
     */
    public static io.reactivex.Scheduler provideConfig(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.Scheduler get() {
        return provideConfig(module);
    }
}
