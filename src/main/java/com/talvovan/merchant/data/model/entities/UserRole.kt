/*
 * Four roles a user can hold: owner, network manager, place manager or place employee.
 */
package com.talvovan.merchant.data.model.entities

enum class UserRole {
    OWNER,
    NETWORK_MANAGER,
    PLACE_MANAGER,
    PLACE_EMPLOYEE
}
