/*
 * Holds the place an order belongs to, with its city and network read as nested objects; all six
 * fields are required.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.talvovan.merchant.data.network.response.CityResponse
import com.talvovan.merchant.data.network.response.NetworkResponse

/**
 * The JSON key city is stored in the property cityResponse, so code and JSON use different names
 * for it.
 */
@JsonClass(generateAdapter = true)
data class OrderPlaceResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "city") val cityResponse: CityResponse,
    @Json(name = "network") val network: NetworkResponse,
    @Json(name = "address") val address: String
)
