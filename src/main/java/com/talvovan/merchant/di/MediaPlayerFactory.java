package com.talvovan.merchant.di;

import android.content.Context;
import android.media.MediaPlayer;

public final class MediaPlayerFactory implements m.a.a {
    private final AppModule module;

    private final m.a.a<Context> contextProvider;

    public MediaPlayerFactory(AppModule module,
            m.a.a<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MediaPlayerFactory create(AppModule module,
            m.a.a<Context> contextProvider) {

        return new MediaPlayerFactory(module, contextProvider);
    }

    /**
     * The MediaPlayer is created by the module's provideAlarmPlayer from the given Context.
     */
    public static MediaPlayer provideMediaPlayer(AppModule instance,
            Context context) {
        MediaPlayer I=instance.provideAlarmPlayer(context);
        i.a.b.c(I, "Cannot return null from a non-@Nullable @Provides method");
        return (MediaPlayer) I;
    }

    @Override
    public MediaPlayer get() {
        // Each get() calls the module again with a freshly resolved Context.
        return provideMediaPlayer(module, contextProvider.get());
    }
}
