/*
 * An order's contents: optional attention and services text, header pairs and service categories.
 */
package com.talvovan.merchant.data.model.entities

data class OrderStructure(
    val attentionMessage: String?,
    val headerItems: List<OrderKeyValue>,
    val servicesText: String?,
    val serviceCategories: List<OrderServiceSubcategory>
)
