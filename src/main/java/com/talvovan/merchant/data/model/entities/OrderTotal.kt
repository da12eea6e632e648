/*
 * An order's total line plus its breakdown as key-value pairs.
 */
package com.talvovan.merchant.data.model.entities

data class OrderTotal(
    val headerItem: OrderKeyValue,
    val details: List<OrderKeyValue>
)
