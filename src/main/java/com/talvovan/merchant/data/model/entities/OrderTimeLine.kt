/*
 * One timeline entry: message, time text and its marker type.
 */
package com.talvovan.merchant.data.model.entities

data class OrderTimeLine(
    val message: String,
    val time: String,
    val type: OrderTimeLineType
)
