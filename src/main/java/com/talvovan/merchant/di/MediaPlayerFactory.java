/*
 * Supplies a MediaPlayer from the module's provideAlarmPlayer. get() resolves a Context and passes
 * it, with the held AppModule, to provideMediaPlayer, which throws NullPointerException on a null
 * result.
 */
package com.talvovan.merchant.di;

import android.content.Context;
import android.media.MediaPlayer;

public final class MediaPlayerFactory implements javax.inject.Provider {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public MediaPlayerFactory(AppModule module,
            javax.inject.Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MediaPlayerFactory create(AppModule module,
            javax.inject.Provider<Context> contextProvider) {

        return new MediaPlayerFactory(module, contextProvider);
    }

    public static MediaPlayer provideMediaPlayer(AppModule instance,
            Context context) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAlarmPlayer(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediaPlayer get() {
        // Each call asks the module again and keeps nothing, so the module, not this class,
        // decides whether callers share one player.
        return provideMediaPlayer(module, contextProvider.get());
    }
}
