/*
 * Request body holding one order id under the order_id key.
 */
package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderId(
    @Json(name = "order_id") val orderId: String
)
