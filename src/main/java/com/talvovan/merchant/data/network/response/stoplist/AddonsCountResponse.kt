/*
 * Carries the total addon count and how many of those are in the stop list.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddonsCountResponse(
    @Json(name = "total") val total: Int,
    @Json(name = "in_stop_list") val inStopList: Int
)
