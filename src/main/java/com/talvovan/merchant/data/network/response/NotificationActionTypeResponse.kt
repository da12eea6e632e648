/*
 * Notification action kind on the wire, one of five snake_case values; any value not listed makes
 * parsing fail.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NotificationActionTypeResponse {
    @Json(name = "url") URL,
    @Json(name = "url_in_app") URL_IN_APP,
    @Json(name = "support") SUPPORT,
    @Json(name = "change_shift_status") CHANGE_SHIFT_STATUS,
    @Json(name = "order") ORDER
}
