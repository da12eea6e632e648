/*
 * A dish's two image strings, original and image1200, both required.
 */
package com.talvovan.merchant.data.model.entities

data class DishPhoto(
    val original: String,
    val image1200: String
)
