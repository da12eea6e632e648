/*
 * Push provider on the wire, written as "firebase" or "huawei" by Moshi's built-in enum adapter.
 */
package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PushProviderTypeRequest {
    @Json(name = "firebase") FIREBASE,
    @Json(name = "huawei") HUAWEI
}
