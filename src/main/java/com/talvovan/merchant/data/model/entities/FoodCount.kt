/*
 * Same shape as AddonsCount but not Parcelable: food total and stop-listed count.
 */
package com.talvovan.merchant.data.model.entities

data class FoodCount(
    val total: Int,
    val inStopList: Int
)
