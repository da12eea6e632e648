/*
 * A list of orders together with the answer's success flag.
 */
package com.talvovan.merchant.data.model.entities

data class OrderData(
    val orders: List<Order>,
    val success: Boolean
)
