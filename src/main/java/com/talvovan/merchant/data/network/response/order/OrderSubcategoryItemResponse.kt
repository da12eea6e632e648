/*
 * Holds one order line item as parsed by the generated Moshi adapter; count and price arrive as
 * strings, and each item carries its own modificators list.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSubcategoryItemResponse(
    @Json(name = "count") val count: String,
    @Json(name = "name") val name: String,
    @Json(name = "comment") val comment: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "modificators") val modificators: List<OrderModificatorResponse>
)
