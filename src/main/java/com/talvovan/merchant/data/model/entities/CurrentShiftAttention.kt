/*
 * An attention text on the current shift, tagged with a red or yellow style.
 */
package com.talvovan.merchant.data.model.entities

data class CurrentShiftAttention(
    val style: CurrentShiftAttentionStyle,
    val text: String
)
