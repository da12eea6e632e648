/*
 * Maps a push backend to the request type used when registering a token. UNKNOWN has no
 * counterpart and throws.
 */
package com.talvovan.merchant.push

import com.talvovan.merchant.data.network.request.PushProviderTypeRequest

fun MobileServiceType.toPushProviderType(): PushProviderTypeRequest {
    return when (this) {
        MobileServiceType.GOOGLE -> PushProviderTypeRequest.FIREBASE
        MobileServiceType.HUAWEI -> PushProviderTypeRequest.HUAWEI
        MobileServiceType.UNKNOWN -> throw IllegalArgumentException("Can not convert UNKOWN service type to push provider type")
    }
}
