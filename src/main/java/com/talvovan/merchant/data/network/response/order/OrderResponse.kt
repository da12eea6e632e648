/*
 * Holds one order as decoded from a JSON response. Moshi maps each snake_case key to a property,
 * and several get different names, such as guest_count to userCount and is_service_delivery to
 * talvovanDelivery. Nested objects like client, delivery, state and result tags decode through
 * their own response classes.
 */
package com.talvovan.merchant.data.network.response.order

import com.talvovan.merchant.data.model.qualifiers.DateTime
import com.talvovan.merchant.data.network.response.BusinessTypeResponse
import com.talvovan.merchant.data.network.response.ClientResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Moshi generates the adapter at build time. If any non-null property's key is missing or null,
 * decoding fails with an exception. Only servicesText and resultTags may be absent, and they
 * decode to null. Nothing here relates price, fullPrice and finalPrice to each other.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "client")
    val client: ClientResponse,
    @Json(name = "number")
    val number: String,
    @Json(name = "delivery")
    val delivery: DeliveryResponse,
    @Json(name = "display_date_full")
    val displayDateFull: String,
    @Json(name = "display_date_short")
    val displayDateShort: String,
    @Json(name = "full_price")
    val fullPrice: Double,
    @Json(name = "merchant_order_state")
    val state: OrderStatusResponse,
    @Json(name = "guest_count")
    val userCount: Int,
    @DateTime
    @Json(name = "date_of_visit")
    val dateOfVisit: ZonedDateTime,
    @DateTime
    @Json(name = "date_of_finish_cooking")
    val timeCookingFinish: ZonedDateTime,
    @Json(name = "asap")
    val fastAsPossible: Boolean,
    @Json(name = "order_type")
    val orderType: OrderTypeResponse,
    @Json(name = "price")
    val price: Double,
    @Json(name = "final_price")
    val finalPrice: Double,
    @Json(name = "courier_should_buy_order")
    val courierShouldBuyOrder: Boolean,
    @Json(name = "services_text")
    val servicesText: String?,
    @Json(name = "is_service_delivery")
    val talvovanDelivery: Boolean,
    @Json(name = "business_type")
    val businessType: BusinessTypeResponse,
    @Json(name = "result_tags")
    val resultTags: List<OrderTagResponse>?
)
