/*
 * An order action: title, type, style and an optional alert.
 */
package com.talvovan.merchant.data.model.entities

data class OrderAction(
    val title: String,
    val actionType: OrderActionType,
    val style: OrderActionStyle,
    val alert: OrderActionAlert?
)
