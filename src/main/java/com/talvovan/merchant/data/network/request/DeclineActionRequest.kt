/*
 * Decline request body with a required decline_key and a reason that may be null.
 */
package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeclineActionRequest(
    @Json(name = "reason") val reason: String?,
    @Json(name = "decline_key") val declineKey: String
)
