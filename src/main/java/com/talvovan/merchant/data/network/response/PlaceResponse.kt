/*
 * A Moshi-generated adapter reads this place record, and every property is non-null, so a missing
 * or null field fails parsing.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "slug")
    val slug: String,

    @Json(name = "address")
    val address: String,

    @Json(name = "city")
    val city: CityResponse
)
