/*
 * Holds an order's time as text ready to display.
 */
package com.talvovan.merchant.data.model.entities

data class OrderTime(
    val displayTime: String
)
