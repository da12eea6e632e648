/*
 * Merchant-wide settings: domain URLs, FAQ URL, and support phone and email.
 */
package com.talvovan.merchant.data.model.entities

data class MerchantContext(
    val domainUrl: String,
    val supportPhone: String,
    val domainB2BUrl: String,
    val faqUrl: String,
    val supportEmail: String
)
