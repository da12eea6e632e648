/*
 * A named food subcategory with its total and stop-listed counts.
 */
package com.talvovan.merchant.data.model.entities

data class FoodSubCategoryStopList(
    val id: String,
    val name: String,
    val count: FoodCount
)
