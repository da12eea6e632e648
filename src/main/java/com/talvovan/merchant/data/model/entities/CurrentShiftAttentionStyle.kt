/*
 * Colour of a current-shift attention message: red or yellow.
 */
package com.talvovan.merchant.data.model.entities

enum class CurrentShiftAttentionStyle {
    RED,
    YELLOW
}
