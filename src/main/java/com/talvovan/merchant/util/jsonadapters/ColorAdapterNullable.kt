/*
 * Same conversion as ColorAdapter but for HexColorNullable fields, where a JSON null reads as a
 * null Int.
 */
package com.talvovan.merchant.util.jsonadapters

import android.graphics.Color
import com.talvovan.merchant.data.model.qualifiers.HexColorNullable
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ColorAdapterNullable {
    private fun withHashPrefix(hexColor: String): String = when {
        hexColor.isEmpty() -> hexColor
        hexColor.first() != '#' -> "#$hexColor"
        else -> hexColor
    }

    @FromJson
    @HexColorNullable
    fun fromJson(hexColor: String?): Int? = hexColor?.let {
        Color.parseColor(withHashPrefix(it))
    }

    @ToJson
    fun toJson(@HexColorNullable color: Int?): String = String.format("#%06x", color)
}
