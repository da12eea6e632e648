/*
 * Colour style of an estimation option: red, green or grey.
 */
package com.talvovan.merchant.data.model.entities

enum class OrderEstimationStyle {
    RED,
    GREEN,
    GREY
}
