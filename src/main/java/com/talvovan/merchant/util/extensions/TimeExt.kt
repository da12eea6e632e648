/*
 * Converts between epoch instants, durations and millisecond counts, and parses a decimal seconds
 * string to an instant.
 */
package com.talvovan.merchant.util.extensions

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

fun Instant.toDuration() = Duration.ofMillis(toEpochMilli())

operator fun Duration.unaryMinus() = Duration.ofMillis(-toMillis())

infix fun Instant.minusInstant(instant: Instant) = minusMillis(instant.toEpochMilli())

/**
 * Multiplies with the BigDecimal times extension: "1.5" gives 1500 ms, and digits below a
 * millisecond are dropped by toLong.
 */
fun String.parseSecondsToInstant(): Instant = (BigDecimal(this) * 1000).toLong().let(Instant::ofEpochMilli)

val Long.millisToDuration get() = Duration.ofMillis(this)

val Duration.isPositive get() = isZero.not() && isNegative.not()
