/*
 * A reduced order address with only street and coordinates, without the full address text or
 * comment.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so Moshi's generated adapter fails if either key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class OrderHiddenAddressResponse(
    @Json(name = "street")
    val street: String,
    @Json(name = "coordinates")
    val coordinates: CoordinatesResponse
)
