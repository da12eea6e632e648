/*
 * Moshi-decoded radio choice for an order action: the value sent back, its label and a nested
 * comment.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderActionRadioElementResponse(
    @Json(name = "value")
    val value: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "comment")
    val comment: OrderActionRadioCommentResponse
)
