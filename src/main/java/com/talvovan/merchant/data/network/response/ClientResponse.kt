/*
 * User profile from JSON; every field may be null or absent, and the picture arrives under the
 * avatar key.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientResponse(
    @Json(name = "phone") val phone: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "surname") val surname: String?,
    @Json(name = "avatar") val avatar: PhotoResponse?
)
