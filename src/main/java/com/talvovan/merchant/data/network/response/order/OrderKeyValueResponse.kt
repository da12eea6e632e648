/*
 * Holds one labelled line as two required strings, key and value, as used by the total and its
 * details.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderKeyValueResponse(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String
)
