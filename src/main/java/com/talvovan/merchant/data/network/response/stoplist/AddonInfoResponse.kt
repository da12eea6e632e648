/*
 * Holds one addon of the stop list; @BigDecimalQualifier sends price through its adapter into a
 * BigDecimal, and stop_list_type must be a known DishStatusResponse value.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.talvovan.merchant.data.model.qualifiers.BigDecimalQualifier
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AddonInfoResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @BigDecimalQualifier @Json(name = "price") val price: BigDecimal,
    @Json(name = "stop_list_type") val stopListType: DishStatusResponse
)
