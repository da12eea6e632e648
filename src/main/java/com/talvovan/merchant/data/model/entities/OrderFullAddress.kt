/*
 * An order's address, its comments and coordinates; only locationComment is nullable.
 */
package com.talvovan.merchant.data.model.entities

data class OrderFullAddress(
    val address: String,
    val addressComment: String,
    val locationComment: String?,
    val coordinates: Coordinates
)
