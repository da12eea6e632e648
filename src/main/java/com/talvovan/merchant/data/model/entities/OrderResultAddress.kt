/*
 * A street string paired with its coordinates, used in an order result.
 */
package com.talvovan.merchant.data.model.entities

data class OrderResultAddress(
    val street: String,
    val coordinates: Coordinates
)
