/*
 * A phone number paired with a name.
 */
package com.talvovan.merchant.data.model.entities

data class Phone(
    val name: String,
    val phone: String
)
