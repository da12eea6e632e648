/*
 * One order timeline entry; time stays an unparsed string and type is decoded into
 * OrderTimeLineTypeResponse.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTimeLineResponse(
    @Json(name = "message") val message: String,
    @Json(name = "time") val time: String,
    @Json(name = "type") val type: OrderTimeLineTypeResponse
)
