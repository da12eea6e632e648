/*
 * A courier on an order, with flags for phone visibility and rating.
 */
package com.talvovan.merchant.data.model.entities

data class OrderCourier(
    val id: String,
    val name: String,
    val phoneNumberVisibility: Boolean,
    val canRate: Boolean
)
