/*
 * One titled group of the active orders widget: its order cards and a flag for whether it is
 * collapsible.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveOrdersWidgetContentResponse(
    @Json(name = "title") val title: String,
    @Json(name = "collapsible") val collapsible: Boolean,
    @Json(name = "orders") val orders: List<OrderWidgetResponse>
)
