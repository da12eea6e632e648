package com.talvovan.merchant.data.model.entities

import com.squareup.moshi.JsonClass

/**
 * The selected place is kept as JSON in the local store (MoshiConverter), so it is a Moshi class.
 */
@JsonClass(generateAdapter = true)
data class Place(
    val id: String,
    val name: String,
    val slug: String,
    val address: String,
    val city: City
)
