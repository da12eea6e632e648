/*
 * Resolves a color resource ID to a color int through ContextCompat, exposed as a package-internal
 * function.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.content.Context
import androidx.core.content.ContextCompat

internal fun resolveColor(colorRes: Int, context: Context): Int = context.resolveColor(colorRes)

private fun Context.resolveColor(colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)
