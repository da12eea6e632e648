/*
 * Timer state on the wire: active or grey_label. Which fields OrderTimerWidgetResponse carries
 * depends on it.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderTimerStateResponse {
    @Json(name = "active") ACTIVE,
    @Json(name = "grey_label") GREY_LABEL
}
