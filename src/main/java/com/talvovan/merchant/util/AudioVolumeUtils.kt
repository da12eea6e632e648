/*
 * Reads the music stream's current and maximum volume from an AudioManager; the public getters
 * only delegate to private readers, and VolumeManager turns the pair into a percentage.
 */
package com.talvovan.merchant.util

import android.media.AudioManager

fun getCurrentVolume(audioManager: AudioManager) = readCurrentVolume(audioManager)

fun getMaxVolume(audioManager: AudioManager) = readMaxVolume(audioManager)

private fun readCurrentVolume(audioManager: AudioManager): Int {
	return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
}

private fun readMaxVolume(audioManager: AudioManager): Int {
	return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
}
