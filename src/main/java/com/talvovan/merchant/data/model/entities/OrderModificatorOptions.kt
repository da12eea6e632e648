/*
 * One modificator option: its name and a price that may be null.
 */
package com.talvovan.merchant.data.model.entities

data class OrderModificatorOptions(
    val name: String,
    val price: String?
)
