/*
 * Holds the merchant links and support contacts parsed by Moshi from a JSON response, with each
 * Kotlin property mapped to its snake_case key.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five fields are non-null Strings, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class MerchantContextResponse(
    @Json(name = "new_merchant_url")
    val merchantUrl: String,
    @Json(name = "merchant_support_phone")
    val supportPhone: String,
    @Json(name = "merchant_create_b2b_url")
    val merchantB2BUrl: String,
    @Json(name = "merchant_faq_url")
    val merchantFaqUrl: String,
    @Json(name = "merchant_support_email")
    val supportEmail: String
)
