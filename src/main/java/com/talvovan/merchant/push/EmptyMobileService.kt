/*
 * Fallback service that always reports itself available, with type UNKNOWN and token data built
 * from an empty string. When added after real services, it is chosen if none of them is available.
 */
package com.talvovan.merchant.push

import com.talvovan.merchant.data.network.request.PushProviderTypeRequest
import com.talvovan.merchant.push.model.PushProviderData
import io.reactivex.Single

class EmptyMobileService : MobileService {

    override val isAvailable: Boolean get() = true
    override val serviceType: MobileServiceType get() = MobileServiceType.UNKNOWN
    override val pushToken: Single<String> get() = Single.just("")
    override val pushData: Single<PushProviderData> get() = Single.just(PushProviderData(PushProviderTypeRequest.FIREBASE, ""))

}
