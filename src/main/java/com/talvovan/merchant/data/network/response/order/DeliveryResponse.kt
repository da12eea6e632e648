/*
 * Holds one order's delivery address, coordinates and flat details, decoded from JSON by a
 * Moshi-generated adapter.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Address and both coordinates are non-null, so the generated adapter fails on JSON that lacks
 * them.
 */
@JsonClass(generateAdapter = true)
data class DeliveryResponse(
    @Json(name = "flat") val flat: String?,
    @Json(name = "entrance") val entrance: String?,
    @Json(name = "floor") val floor: String?,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "delivery_comment") val comment: String?,
    @Json(name = "access_code_entrance") val codeEntrance: String?,
    @Json(name = "address") val address: String
)
