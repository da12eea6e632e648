/*
 * Widget that carries only a placeholder text.
 */
package com.talvovan.merchant.data.model.entities

data class PlaceholderWidget(
    val placeholder: String
) : BaseWidget()
