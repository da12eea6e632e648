/*
 * Full order view: optional result, content, structure, total and available actions.
 */
package com.talvovan.merchant.data.model.entities

data class OrderInfo(
    val result: OrderResult?,
    val content: OrderInfoContent,
    val structure: OrderStructure,
    val total: OrderTotal,
    val actions: List<OrderAction>
)
