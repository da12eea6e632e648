package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The envelope of paged answers (requested with offset and count).
 */
@JsonClass(generateAdapter = true)
data class PagedBaseResponse<T>(
    @Json(name = "data") val data: T,
    @Json(name = "total") val total: Int?
)
