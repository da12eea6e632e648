/*
 * One ordered item; count and price are strings, and comment and price are nullable.
 */
package com.talvovan.merchant.data.model.entities

data class OrderSubcategoryItem(
    val count: String,
    val name: String,
    val comment: String?,
    val price: String?,
    val modificators: List<OrderModificator>
)
