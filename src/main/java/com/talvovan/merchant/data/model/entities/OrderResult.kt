/*
 * Immutable value pairing an order result's title, style and timeline; subtitle, destination
 * address and client review may be null.
 */
package com.talvovan.merchant.data.model.entities

data class OrderResult(
    val title: String,
    val subtitle: String?,
    val style: OrderResultStyle,
    val toAddress: OrderResultAddress?,
    val timeline: List<OrderTimeLine>,
    val clientReview: OrderClientReview?,
)
