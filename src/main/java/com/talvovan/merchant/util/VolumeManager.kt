/*
 * Publishes the music volume percentage when system settings change, and also returns it on
 * demand.
 */
package com.talvovan.merchant.util

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class VolumeManager(context: Context) {

	private val audioManager =
		context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

	private val publishSubject: PublishSubject<Int> = PublishSubject.create<Int>()

	/**
	 * Declared after publishSubject, so the subject is already set when it is passed in; Handler()
	 * binds to the constructing thread's Looper, so that thread must have one.
	 */
	private val volumeObserver: VolumeObserver =
		VolumeObserver(Handler(), this, publishSubject)

	init {
		val resolver = context.contentResolver

		val uriVolumeValue = Settings.System.CONTENT_URI
		// Passing true also watches descendant URIs, so any settings change there, not only a
		// volume change, causes an emission.
		resolver.registerContentObserver(uriVolumeValue, true, volumeObserver)
	}

	fun subscribeVolume(consumer: Consumer<Int>): Disposable =
		publishSubject.subscribe(consumer)

	/**
	 * Текущую громкость устройства в процентах
	 */
	fun getVolumePercent(): Int {
		val current = getCurrentVolume(audioManager)
		val max = getMaxVolume(audioManager)
		// The result is truncated, not rounded: 7 of 15 gives 46.
		return (current.toFloat() / max * 100).toInt()
	}
}
