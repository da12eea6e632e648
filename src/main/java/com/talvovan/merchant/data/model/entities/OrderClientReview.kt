/*
 * Client review: title, optional subtitle, and whether the author may be shown.
 */
package com.talvovan.merchant.data.model.entities

data class OrderClientReview(
    val title: String,
    val subtitle: String?,
    val canShowAuthor: Boolean
)
