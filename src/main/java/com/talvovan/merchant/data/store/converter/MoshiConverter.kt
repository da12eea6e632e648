/*
 * Implements JSON conversion with a Moshi adapter looked up on each call. Decoding turns any
 * exception into null, while encoding lets exceptions propagate.
 */
package com.talvovan.merchant.data.store.converter

import com.squareup.moshi.Moshi

internal class MoshiConverter constructor(
        private val moshi: Moshi
) : JsonConverter {

    override fun <T> toJson(value: T?, clazz: Class<T>): String {
        val adapter = moshi.adapter(clazz)
        return adapter.toJson(value)
    }

    override fun <T> fromJson(json: String, clazz: Class<T>): T? =
            try {
                moshi.adapter(clazz).fromJson(json)
            } catch (e: Exception) {
                null
            }
}
