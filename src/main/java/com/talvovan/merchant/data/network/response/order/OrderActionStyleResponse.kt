/*
 * Maps an order action's style string (cancel, finish or default) to a constant; other strings
 * fail parsing.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderActionStyleResponse {
    @Json(name = "cancel") CANCEL,
    @Json(name = "finish") FINISH,
    @Json(name = "default") DEFAULT
}
