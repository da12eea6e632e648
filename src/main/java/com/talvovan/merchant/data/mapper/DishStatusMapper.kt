/*
 * Converts a dish availability value into its request counterpart one to one; with no else branch,
 * any new DishStatus value must be added here before it compiles.
 */
package com.talvovan.merchant.data.mapper

import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.data.network.request.DishStatusRequest

fun DishStatus.mapDishStatus() = when (this) {
    DishStatus.AVAILABLE -> DishStatusRequest.AVAILABLE
    DishStatus.NOT_AVAILABLE -> DishStatusRequest.NOT_AVAILABLE
    DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW -> DishStatusRequest.NOT_AVAILABLE_UNTIL_TOMORROW
}
