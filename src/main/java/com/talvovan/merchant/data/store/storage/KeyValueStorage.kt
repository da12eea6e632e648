/*
 * Persists strings and class-typed objects under StorageKey entries. getString never returns null,
 * but getObject may.
 */
package com.talvovan.merchant.data.store.storage

interface KeyValueStorage {
    fun putString(key: StorageKey, value: String)

    fun getString(key: StorageKey): String

    fun <T> putObject(key: StorageKey, value: T?, clazz: Class<T>)

    fun clearAll()

    fun <T> getObject(key: StorageKey, clazz: Class<T>): T?
}
