/*
 * Client phone number plus a flag for whether it may be shown.
 */
package com.talvovan.merchant.data.model.entities

data class OrderClient(
    val phoneNumber: String,
    val phoneNumberVisibility: Boolean
)
