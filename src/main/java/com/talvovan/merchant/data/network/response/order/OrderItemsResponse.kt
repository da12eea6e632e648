/*
 * Holds an order's item section as decoded from JSON: optional attention and services texts,
 * header key-value rows and service categories.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both lists are required, so a missing or null one fails decoding.
 */
@JsonClass(generateAdapter = true)
data class OrderItemsResponse(
    @Json(name = "attention_message") val attentionMessage: String?,
    @Json(name = "header_items") val headerItems: List<OrderKeyValueResponse>,
    @Json(name = "services_text") val servicesText: String?,
    @Json(name = "service_categories") val serviceCategories: List<OrderServiceSubcategoryResponse>,
)
