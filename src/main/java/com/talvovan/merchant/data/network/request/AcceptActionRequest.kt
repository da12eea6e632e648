package com.talvovan.merchant.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chosen cooking time in minutes.
 */
@JsonClass(generateAdapter = true)
data class AcceptActionRequest(
    @Json(name = "time") val time: Int
)
