/*
 * Groups a modificator's name with its options, each read as OrderModificatorOptionsResponse; the
 * options list is required.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderModificatorResponse(
    @Json(name = "name") val name: String,
    @Json(name = "options") val options: List<OrderModificatorOptionsResponse>
)
