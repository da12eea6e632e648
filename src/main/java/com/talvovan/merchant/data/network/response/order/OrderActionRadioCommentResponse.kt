/*
 * Maps whether an action's comment is not_available, available or required to a constant; unknown
 * strings fail parsing.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderActionRadioCommentResponse {
    @Json(name = "not_available") NOT_AVAILABLE,
    @Json(name = "available") AVAILABLE,
    @Json(name = "required") REQUIRED
}
