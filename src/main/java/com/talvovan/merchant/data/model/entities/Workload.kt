/*
 * Pairs a workload state with three configured cooking times and fallback intervals; each derived
 * duration uses its configured time when isPositive holds, otherwise a fixed index of
 * allowedIntervals.
 */
package com.talvovan.merchant.data.model.entities

import com.talvovan.merchant.util.extensions.isPositive
import java.time.Duration

data class Workload(
    val state: WorkloadState,
    val cookingTimeDefault: Duration,
    val cookingTimeMedium: Duration,
    val cookingTimeHigh: Duration,
    val allowedIntervals: List<Duration>
) {

    /**
     * Falling back reads index 2, so allowedIntervals then needs three entries or the list lookup
     * throws IndexOutOfBoundsException.
     */
    val highDuration: Duration
        get() = if (cookingTimeHigh.isPositive) cookingTimeHigh else allowedIntervals[2]

    val mediumDuration: Duration
        get() = if (cookingTimeMedium.isPositive) cookingTimeMedium else allowedIntervals[1]

    val normalDuration: Duration
        get() = if (cookingTimeDefault.isPositive) cookingTimeDefault else allowedIntervals[0]

}
