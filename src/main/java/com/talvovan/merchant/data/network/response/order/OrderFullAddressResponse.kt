/*
 * Holds an order's full delivery address, decoded by Moshi from JSON with snake_case keys.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on JSON lacking street, full_address or coordinates; only comment
 * may be null.
 */
@JsonClass(generateAdapter = true)
data class OrderFullAddressResponse(
    @Json(name = "street")
    val street: String,
    @Json(name = "full_address")
    val fullAddress: String,
    @Json(name = "comment")
    val comment: String?,
    @Json(name = "coordinates")
    val coordinates: CoordinatesResponse
)
