/*
 * One titled group of order widgets, with a flag saying it may collapse.
 */
package com.talvovan.merchant.data.model.entities

data class ActiveOrdersWidget(
    val title: String,
    val collapsible: Boolean,
    val orders: List<OrderWidget>
)
