/*
 * Contract for a push backend: its availability, type and token data. updateToken completes at
 * once unless an implementation overrides it.
 */
package com.talvovan.merchant.push

import com.talvovan.merchant.push.model.PushProviderData
import io.reactivex.Completable
import io.reactivex.Single

interface MobileService {

    val isAvailable: Boolean
    val serviceType: MobileServiceType
    val pushToken: Single<String>
    val pushData: Single<PushProviderData>

    fun updateToken(token: String): Completable {
        return Completable.complete()
    }
}
