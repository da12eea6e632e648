/*
 * Immutable delivery address: address and coordinates are required, while apartment details and
 * comment may be null.
 */
package com.talvovan.merchant.data.model.entities

data class Delivery(
        val flat: String?,
        val entrance: String?,
        val floor: String?,
        val longitude: Double,
        val latitude: Double,
        val comment: String?,
        val codeEntrance: String?,
        val address: String
)
