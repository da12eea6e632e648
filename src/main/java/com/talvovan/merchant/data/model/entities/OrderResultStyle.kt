/*
 * Colour style of an order result: red or green.
 */
package com.talvovan.merchant.data.model.entities

enum class OrderResultStyle {
    RED,
    GREEN
}
