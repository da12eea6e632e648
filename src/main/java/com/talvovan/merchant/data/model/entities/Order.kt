/*
 * Holds one order as an immutable value, with client, delivery, status, prices and times side by
 * side; the date strings are stored preformatted, apart from the ZonedDateTime fields.
 */
package com.talvovan.merchant.data.model.entities

import java.time.ZonedDateTime

/**
 * Equality and hashCode compare every field, nested objects included, and all fields are val, so
 * an updated order is built with copy(); servicesText is the only nullable field.
 */
data class Order(
    val id: String,
    val client: Client,
    val number: String,
    val delivery: Delivery,
    val displayDateFull: String,
    val displayDateShort: String,
    val fullPrice: Double,
    val state: OrderStatus,
    val userCount: Int,
    val dateOfVisit: ZonedDateTime,
    val timeCookingFinish: ZonedDateTime,
    val fastAsPossible: Boolean,
    val orderType: OrderType,
    val price: Double,
    val finalPrice: Double,
    val courierShouldBuyOrder: Boolean,
    val servicesText: String?,
    val talvovanDelivery: Boolean,
    val businessType: BusinessType,
    val resultTags: List<OrderTag>
)
