/*
 * Content observer that, on each change notification delivered through its handler, recomputes the
 * volume percentage from VolumeManager and pushes it to the shared subject's subscribers.
 */
package com.talvovan.merchant.util

import android.database.ContentObserver
import android.os.Handler
import io.reactivex.subjects.PublishSubject

class VolumeObserver(
	handler: Handler,
	private val volumeManager: VolumeManager,
	private val publishSubject: PublishSubject<Int>
) : ContentObserver(handler) {

	override fun onChange(selfChange: Boolean) {
		super.onChange(selfChange)
		publishSubject.onNext(volumeManager.getVolumePercent())
	}
}
