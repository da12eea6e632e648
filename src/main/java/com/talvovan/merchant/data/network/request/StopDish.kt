package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the services enable/disable calls: the dish and the place it is switched in.
 */
@JsonClass(generateAdapter = true)
data class StopDish(
    @Json(name = "service_id") val serviceId: String,
    @Json(name = "place_id") val placeId: String
)
