/*
 * Kind of notification action data on the wire; an unknown value makes Moshi's enum adapter throw.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NotificationActionDataTypeResponse {
    @Json(name = "order_id") ORDER_ID,
    @Json(name = "url") URL,
    @Json(name = "change_shift_status") CHANGE_SHIFT_STATUS
}
