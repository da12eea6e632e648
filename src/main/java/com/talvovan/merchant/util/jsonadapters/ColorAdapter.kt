/*
 * Moshi adapter mapping hex color strings to Android color Ints and back for HexColor-qualified
 * fields.
 */
package com.talvovan.merchant.util.jsonadapters

import android.graphics.Color
import com.talvovan.merchant.data.model.qualifiers.HexColor
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ColorAdapter {
    /**
     * Prepends '#' when it is missing, so "336699" becomes "#336699"; empty input is returned
     * unchanged.
     */
    private fun withHashPrefix(hexColor: String): String = when {
        hexColor.isEmpty() -> hexColor
        hexColor.first() != '#' -> "#$hexColor"
        else -> hexColor
    }

    @FromJson
    @HexColor
    fun fromJson(hexColor: String): Int = Color.parseColor(withHashPrefix(hexColor))

    @ToJson
    fun toJson(@HexColor color: Int): String = String.format("#%06x", color)
}
