/*
 * Maps the four JSON role strings to constants; any other string makes parsing fail.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UserRoleResponse {
    @Json(name = "owner") OWNER,
    @Json(name = "network_manager") NETWORK_MANAGER,
    @Json(name = "place_manager") PLACE_MANAGER,
    @Json(name = "place_employee") PLACE_EMPLOYEE
}
