/*
 * An image held as two strings: thumbnail and original.
 */
package com.talvovan.merchant.data.model.entities

data class Photo(
    val thumbnail: String,
    val original: String
)
