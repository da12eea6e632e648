/*
 * Order screen content; address, client, time, timer and state may be null, while place, number,
 * tags and couriers may not.
 */
package com.talvovan.merchant.data.model.entities

data class OrderInfoContent(
    val screenTitle: String,
    val headline: String,
    val toAddress: OrderFullAddress?,
    val client: OrderClient?,
    val time: OrderTime?,
    val timer: OrderTimerType?,
    val state: OrderStatus?,
    val place: OrderPlace,
    val number: String,
    val tags: List<OrderTag>,
    val couriers: List<OrderCourier>
)
