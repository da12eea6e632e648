package com.talvovan.merchant.di;

import android.content.Context;
import android.media.MediaPlayer;

public final class AppModule_MediaPlayerFactory implements javax.inject.Provider {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public AppModule_MediaPlayerFactory(AppModule module,
            javax.inject.Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_MediaPlayerFactory create(AppModule module,
            javax.inject.Provider<Context> contextProvider) {

        return new AppModule_MediaPlayerFactory(module, contextProvider);
    }

    /**
     * The MediaPlayer is created by the module's provideAlarmPlayer from the given Context.
     */
    public static MediaPlayer provideMediaPlayer(AppModule instance,
            Context context) {
        MediaPlayer I=instance.provideAlarmPlayer(context);
        dagger.internal.Preconditions.checkNotNull(I, "Cannot return null from a non-@Nullable @Provides method");
        return (MediaPlayer) I;
    }

    @Override
    public MediaPlayer get() {
        // Each get() calls the module again with a freshly resolved Context.
        return provideMediaPlayer(module, contextProvider.get());
    }
}
