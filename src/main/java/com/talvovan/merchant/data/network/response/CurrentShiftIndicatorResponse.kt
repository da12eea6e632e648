/*
 * Shift indicator colour on the wire; only red and green are accepted.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CurrentShiftIndicatorResponse {
    @Json(name = "red") RED,
    @Json(name = "green") GREEN
}
