/*
 * Holds a named subcategory and its items, each read as OrderSubcategoryItemResponse; both fields
 * are required.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderServiceSubcategoryResponse(
    @Json(name = "name") val name: String,
    @Json(name = "items") val items: List<OrderSubcategoryItemResponse>
)
