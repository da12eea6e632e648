/*
 * Carries the total and in_stop_list integer counts from a JSON reply, read by a Moshi-generated
 * adapter.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodCountResponse(
    @Json(name = "total") val total: Int,
    @Json(name = "in_stop_list") val inStopList: Int
)
