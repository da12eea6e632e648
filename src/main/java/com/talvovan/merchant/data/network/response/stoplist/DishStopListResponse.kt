/*
 * Models one dish in a stop-list reply, decoded by Moshi through a generated adapter. The JSON key
 * stop_list_type fills the status property, and BigDecimalQualifier selects the adapter used for
 * the number fields.
 */
package com.talvovan.merchant.data.network.response.stoplist

import com.talvovan.merchant.data.model.qualifiers.BigDecimalQualifier
import com.talvovan.merchant.data.network.response.DishMeasureResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The generated adapter throws if id, name, description, measure or stop_list_type is missing or
 * null. The four nullable fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class DishStopListResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @BigDecimalQualifier @Json(name = "price") val price: BigDecimal,
    @BigDecimalQualifier @Json(name = "discounted_price") val discountedPrice: BigDecimal?,
    @Json(name = "description") val description: String,
    @BigDecimalQualifier @Json(name = "caloricity") val caloricity: BigDecimal?,
    @Json(name = "photo") val photo: DishPhotoResponse?,
    @Json(name = "measure") val measure: DishMeasureResponse,
    @BigDecimalQualifier @Json(name = "amount") val amount: BigDecimal?,
    @Json(name = "stop_list_type") val status: DishStatusResponse
)
