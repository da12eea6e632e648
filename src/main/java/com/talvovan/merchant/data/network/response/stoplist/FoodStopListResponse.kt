/*
 * Moshi model of a stop-list entry; the generated adapter maps JSON id, name and services_count to
 * these fields.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodStopListResponse(

        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "services_count")
        val count: FoodCountResponse
)
