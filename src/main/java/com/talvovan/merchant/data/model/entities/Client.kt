/*
 * User profile whose phone, name, surname and icon may each be null.
 */
package com.talvovan.merchant.data.model.entities

data class Client(
    val phone: String?,
    val name: String?,
    val surname: String?,
    val icon: Photo?
)
