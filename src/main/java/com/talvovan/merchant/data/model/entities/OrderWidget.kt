/*
 * Immutable order summary holding an id, texts and tags; the status colour and timer may be null.
 */
package com.talvovan.merchant.data.model.entities

data class OrderWidget(
    val id: String,
    val title: String,
    val subtitle: String,
    val statusLine: String,
    val statusColor: Int?,
    val tags: List<OrderTag>,
    val timer: OrderTimerType?
)
