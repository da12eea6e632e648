package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The envelope of most answers: the payload sits under "data".
 */
@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    @Json(name = "data") val data: T
)
