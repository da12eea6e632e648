/*
 * Describes one dish as an immutable value; discounted price, caloricity, photo and amount are
 * nullable, so they may be absent.
 */
package com.talvovan.merchant.data.model.entities

import java.math.BigDecimal

data class DishStopList(
    val id: String,
    val name: String,
    val price: BigDecimal,
    val discountedPrice: BigDecimal?,
    val description: String,
    val caloricity: BigDecimal?,
    val photo: DishPhoto?,
    val measure: DishMeasure,
    val amount: BigDecimal?,
    val status: DishStatus
)
