/*
 * Marker of a timeline entry: a green tick or a red exclamation.
 */
package com.talvovan.merchant.data.model.entities

enum class OrderTimeLineType {
    GREEN_TICK,
    RED_EXCLAMATION
}
