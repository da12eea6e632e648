/*
 * Pairs the total line with its detail lines, all key-value pairs; details may be empty but must
 * be present.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTotalResponse(
    @Json(name = "total") val total: OrderKeyValueResponse,
    @Json(name = "details") val details: List<OrderKeyValueResponse>
)
