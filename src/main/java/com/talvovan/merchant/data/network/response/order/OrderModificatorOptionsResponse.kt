/*
 * Holds one option of a modificator: a required name and a price string that may be null.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderModificatorOptionsResponse(
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: String?
)
