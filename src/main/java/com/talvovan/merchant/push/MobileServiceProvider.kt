/*
 * Keeps services in the order they were added and publishes the first available one through a
 * BehaviorSubject. service waits for that selection. If nothing available was ever selected, it
 * never emits.
 */
package com.talvovan.merchant.push

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class MobileServiceProvider {

    private val mobileServices = mutableListOf<MobileService>()

    private val serviceSubject: BehaviorSubject<MobileService> = BehaviorSubject.create()

    val service: Single<MobileService>
        get() = serviceSubject.firstOrError()

    fun addService(mobileService: MobileService): MobileServiceProvider {
        mobileServices.add(mobileService)

        return this
    }

    fun selectAvailableService(): MobileServiceProvider {
        mobileServices
                .firstOrNull { it.isAvailable }
                ?.let { serviceSubject.onNext(it) }

        return this
    }

}
