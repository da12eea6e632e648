/*
 * Gives the integer percentage of value in total, truncated, so 1 of 3 gives 33.
 */
package com.talvovan.merchant.view

fun percentOf(value: Long, total: Long): Long = calculatePercent(value, total)

private fun calculatePercent(value: Long, total: Long): Long =
    (value.toFloat() / total * 100).toLong()
