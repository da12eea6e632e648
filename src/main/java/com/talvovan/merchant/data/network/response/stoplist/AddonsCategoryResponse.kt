/*
 * Holds one addon category parsed from JSON, nesting subcategory, service and addon lists together
 * with its stop-list counts.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are non-null without defaults, so the generated Moshi adapter fails on any missing or
 * null key.
 */
@JsonClass(generateAdapter = true)
data class AddonsCategoryResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "subcategories") val subcategories: List<AddonsSubcategoriesResponse>,
    @Json(name = "services") val services: List<AddonsSubcategoriesResponse>,
    @Json(name = "addons") val addons: List<AddonInfoResponse>,
    @Json(name = "addons_count") val count: AddonsCountResponse
)
