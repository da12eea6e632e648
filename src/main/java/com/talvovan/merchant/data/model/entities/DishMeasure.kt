/*
 * Dish unit, each constant carrying its short label: g, ml or pcs.
 */
package com.talvovan.merchant.data.model.entities

enum class DishMeasure(val titleShort: String) {
    GRAMS("g"),
    MILLIS("ml"),
    PIECES("pcs")
}
