/*
 * A labeled phone number; the JSON display_name key fills the Kotlin property name.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneResponse(
    @Json(name = "display_name") val name: String,
    @Json(name = "phone") val phone: String
)
