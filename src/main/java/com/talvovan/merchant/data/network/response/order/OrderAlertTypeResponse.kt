/*
 * Maps an order alert's kind (radio, estimation or plain) to a constant; other strings fail
 * parsing.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderAlertTypeResponse {
    @Json(name = "radio") RADIO,
    @Json(name = "estimation") ESTIMATION,
    @Json(name = "plain") PLAIN
}
