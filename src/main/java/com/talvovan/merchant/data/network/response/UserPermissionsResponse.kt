/*
 * Describes a user's JSON profile and access rights: identity, role, an optional network, places,
 * an active flag, optional actions and the permissions.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only network and available_actions may be absent or null; any other missing field makes the
 * generated adapter throw JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class UserPermissionsResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "surname") val surname: String,
    @Json(name = "email") val email: String,
    @Json(name = "role") val role: UserRoleResponse,
    @Json(name = "network") val network: NetworkResponse?,
    @Json(name = "places") val places: List<PlaceResponse>,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "available_actions") val availableActions: List<String>?,
    @Json(name = "permissions") val permissions: List<PermissionResponse>
)
