/*
 * Wraps a dish status under the stop_list_type key of the request body.
 */
package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusChangeRequest(
    @Json(name = "stop_list_type") val status: DishStatusRequest
)
