package com.talvovan.merchant.data.model.entities

import com.squareup.moshi.JsonClass

/**
 * Stored inside Place in the local store, so it is a Moshi class too.
 */
@JsonClass(generateAdapter = true)
data class City(
    val id: String,
    val name: String,
    val domain: String
)
