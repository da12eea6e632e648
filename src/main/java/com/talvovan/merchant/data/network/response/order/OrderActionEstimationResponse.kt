/*
 * Moshi-decoded estimation option for an order action, with its display texts and style.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null without a default, so the generated adapter rejects JSON missing any
 * key.
 */
@JsonClass(generateAdapter = true)
data class OrderActionEstimationResponse(
    @Json(name = "value")
    val value: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "is_default")
    val isDefault: Boolean,
    @Json(name = "style")
    val style: OrderEstimationStyleResponse
)
