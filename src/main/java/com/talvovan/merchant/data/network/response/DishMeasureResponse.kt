/*
 * Dish unit on the wire: grams, millis or pieces; any other string fails parsing.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DishMeasureResponse {
    @Json(name = "grams") GRAMS,
    @Json(name = "millis") MILLIS,
    @Json(name = "pieces") PIECES
}
