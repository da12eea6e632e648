/*
 * Formats BigDecimal amounts as text with chosen separators and a trailing ruble sign, using small
 * arithmetic helpers.
 */
package com.talvovan.merchant.util.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

operator fun BigDecimal.times(operand: Int): BigDecimal = multiply(operand.toBigDecimal())

fun BigDecimal.floor(): BigDecimal = setScale(0, RoundingMode.FLOOR)

fun BigDecimal.toCurrencyString(decimalSeparator: Char = '.', groupingSeparator: Char? = ' '): String {
    return movePointRight(2).floor().run {
        // Only whole hundredths decide the pattern, while the original value is formatted: 12.001
        // becomes 1200, so "#,##0" prints 12, whereas 12.5 becomes 1250 and prints 12.50.
        val pattern = when {
            remainder(BigDecimal.valueOf(100)) == BigDecimal.ZERO -> "#,##0"
            else -> "#,##0.00"
        }
        DecimalFormat(
            pattern,
            DecimalFormatSymbols().apply {
                this.decimalSeparator = decimalSeparator
                groupingSeparator?.let(::setGroupingSeparator)
            }).apply { isGroupingUsed = groupingSeparator != null }.format(this@toCurrencyString)
    }
}

fun BigDecimal.toRoubles(prefix: String = "", postfix: String = ""): String {
    return prefix + toCurrencyString().appendRubleSign() + postfix
}

private fun String.appendRubleSign(): String = "$this ₽"
