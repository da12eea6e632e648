/*
 * Implements key-value storage on a private SharedPreferences file. Strings are written directly,
 * and objects as JSON from the injected converter. All writes use apply, so they reach disk
 * asynchronously but are visible in memory at once.
 */
package com.talvovan.merchant.data.store.storage

import android.content.Context
import android.content.SharedPreferences
import com.talvovan.merchant.data.store.converter.JsonConverter

class SharedPreferencesStorage constructor(
        context: Context,
        private val dataConverter: JsonConverter
) : KeyValueStorage {

    private val prefs = context.getSharedPreferences("KEY_VALUE_PREFS", Context.MODE_PRIVATE)

    private fun writeString(preferences: SharedPreferences, key: String, value: String) =
            preferences.edit().putString(key, value).apply()

    override fun putString(key: StorageKey, value: String) {
        writeString(prefs, key.key, value)
    }

    override fun getString(key: StorageKey): String {
        // Missing keys read as the empty string, so an unset value and an empty one cannot be told
        // apart.
        return prefs.getString(key.key, "") ?: ""
    }

    override fun <T> putObject(key: StorageKey, value: T?, clazz: Class<T>) {
        val valueJson = dataConverter.toJson(value, clazz)
        prefs.edit().putString(key.key, valueJson).apply()
    }

    override fun clearAll() {
        prefs.edit().clear().apply()
    }

    /**
     * A missing key passes an empty string to the converter, and the converter alone decides the
     * result.
     */
    override fun <T> getObject(key: StorageKey, clazz: Class<T>): T? =
            prefs
                    .getString(key.key, "")
                    ?.let { json -> dataConverter.fromJson(json, clazz) }
}
