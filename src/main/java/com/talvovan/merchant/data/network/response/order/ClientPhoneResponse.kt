/*
 * Wraps the client's phone under the JSON key client, which is required.
 */
package com.talvovan.merchant.data.network.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientPhoneResponse(
    @Json(name = "client") val client: PhoneResponse
)
