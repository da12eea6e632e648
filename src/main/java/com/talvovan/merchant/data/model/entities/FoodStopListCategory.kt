/*
 * A named category holding its food subcategories with their stop-list counts.
 */
package com.talvovan.merchant.data.model.entities

data class FoodStopListCategory(
    val id: String,
    val name: String,
    val foods: List<FoodSubCategoryStopList>
)
