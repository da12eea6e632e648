/*
 * Business type as read from JSON; it has four wire values against BusinessType's three, and
 * TALVOVAN_DEFAULT has no counterpart of the same name.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BusinessTypeResponse {
    @Json(name = "b2b") B2B,
    @Json(name = "marketplace") MARKETPLACE,
    @Json(name = "talvovan_default") TALVOVAN_DEFAULT,
    @Json(name = "default") DEFAULT
}
