/*
 * Maps an order's JSON payload, through a Moshi-generated adapter, onto its result, info, items,
 * totals and actions parts.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Decoding fails if info, items or total is missing or null, while result and actions may be
 * absent.
 */
@JsonClass(generateAdapter = true)
data class OrderInfoResponse(
    @Json(name = "order_result") val orderResult: OrderResultResponse?,
    @Json(name = "order_info") val orderInfo: OrderInfoContentResponse,
    @Json(name = "order_items") val orderItems: OrderItemsResponse,
    @Json(name = "order_total") val orderTotal: OrderTotalResponse,
    @Json(name = "order_actions") val orderActions: List<OrderActionResponse>?,
)
