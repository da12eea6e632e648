/*
 * Maps the three stop-list states of an item, from available to not_available_until_tomorrow, to
 * constants; other strings fail parsing.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DishStatusResponse {
    @Json(name = "available") AVAILABLE,
    @Json(name = "not_available") NOT_AVAILABLE,
    @Json(name = "not_available_until_tomorrow") NOT_AVAILABLE_UNTIL_TOMORROW
}
