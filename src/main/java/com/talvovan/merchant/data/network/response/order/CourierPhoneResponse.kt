/*
 * Wraps the courier's phone under the JSON key courier, which is required.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourierPhoneResponse(
    @Json(name = "courier") val courier: PhoneResponse
)
