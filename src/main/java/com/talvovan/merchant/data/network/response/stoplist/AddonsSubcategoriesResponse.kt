/*
 * Holds one addon subcategory as a required id and a required name, both strings.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddonsSubcategoriesResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
