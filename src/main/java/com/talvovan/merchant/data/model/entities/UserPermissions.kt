/*
 * Bundles one user's identity, role, optional network, places, active flag, allowed actions and
 * permissions into a single value.
 */
package com.talvovan.merchant.data.model.entities

/**
 * Generated equals and hashCode use all ten fields, and the lists compare element by element.
 */
data class UserPermissions(
    val id: String,
    val name: String,
    val surname: String,
    val email: String,
    val role: UserRole,
    val network: Network?,
    val places: List<Place>,
    val isActive: Boolean,
    val availableActions: List<String>,
    val permissions: List<Permission>,
)
