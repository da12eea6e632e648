/*
 * The place an order belongs to, with its city, network and type string.
 */
package com.talvovan.merchant.data.model.entities

data class OrderPlace(
    val id: String,
    val name: String,
    val slug: String,
    val city: City,
    val network: Network,
    val type: String
)
