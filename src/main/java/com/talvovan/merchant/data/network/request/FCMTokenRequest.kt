/*
 * Push registration body: the device push token and its provider, written as firebase or huawei.
 */
package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FCMTokenRequest(
    @Json(name = "push_token") val pushToken: String,
    @Json(name = "push_provider") val pushProvider: PushProviderTypeRequest
)
