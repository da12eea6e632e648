/*
 * A string key and value, used in order structure and order totals.
 */
package com.talvovan.merchant.data.model.entities

data class OrderKeyValue(
    val key: String,
    val value: String
)
