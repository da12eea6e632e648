/*
 * A latitude and longitude pair, each held as a single-precision Float.
 */
package com.talvovan.merchant.data.model.entities

data class Coordinates(
    val latitude: Float,
    val longitude: Float
)
