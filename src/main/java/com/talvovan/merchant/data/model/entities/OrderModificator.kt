/*
 * A named modificator of an ordered item, together with its options.
 */
package com.talvovan.merchant.data.model.entities

data class OrderModificator(
    val name: String,
    val options: List<OrderModificatorOptions>
)
