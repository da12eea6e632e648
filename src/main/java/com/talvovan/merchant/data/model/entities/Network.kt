/*
 * A network identified by id, with its display name and slug.
 */
package com.talvovan.merchant.data.model.entities

data class Network(
    val id: String,
    val name: String,
    val slug: String
)
