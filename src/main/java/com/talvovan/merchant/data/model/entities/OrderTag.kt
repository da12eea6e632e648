/*
 * A named tag with packed ARGB colour ints for its text and background.
 */
package com.talvovan.merchant.data.model.entities

import androidx.annotation.ColorInt

data class OrderTag(
    val name: String,
    @ColorInt val textColor: Int,
    @ColorInt val backgroundColor: Int
)
