/*
 * A named group of ordered items within an order's structure.
 */
package com.talvovan.merchant.data.model.entities

data class OrderServiceSubcategory(
    val name: String,
    val items: List<OrderSubcategoryItem>
)
