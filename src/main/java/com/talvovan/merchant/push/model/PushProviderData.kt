/*
 * Push token paired with the provider type that issued it.
 */
package com.talvovan.merchant.push.model

import com.talvovan.merchant.data.network.request.PushProviderTypeRequest

data class PushProviderData(
        val pushProviderType: PushProviderTypeRequest,
        val pushToken: String
)
