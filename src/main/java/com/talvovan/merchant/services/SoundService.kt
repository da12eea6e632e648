package com.talvovan.merchant.services

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.talvovan.merchant.TalvovanApp
import javax.inject.Inject

/**
 * Plays the alarm for a pushed message. Every start plays it from the beginning; the service stops
 * itself when the sound has played out.
 */
class SoundService : Service() {

    @Inject lateinit var player: MediaPlayer

    override fun onCreate() {
        super.onCreate()
        TalvovanApp.appComponent.injectSoundService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        player.setOnCompletionListener { stopSelf(startId) }
        if (player.isPlaying) {
            player.seekTo(0)
        } else {
            player.start()
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
