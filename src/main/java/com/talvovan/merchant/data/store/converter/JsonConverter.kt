/*
 * Converts objects to and from JSON strings, chosen by their runtime class.
 */
package com.talvovan.merchant.data.store.converter

interface JsonConverter {

    fun <T> toJson(value: T?, clazz: Class<T>): String

    fun <T> fromJson(json: String, clazz: Class<T>): T?
}
