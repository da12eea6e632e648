package com.talvovan.merchant.data.model.entities

import java.time.Instant

/**
 * Active counts down from startTime to endTime (device clock); Future shows a fixed label.
 */
sealed class OrderTimerType {

    data class Active(
        val startTime: Instant,
        val endTime: Instant
    ) : OrderTimerType()

    data class Future(
        val label: String
    ) : OrderTimerType()
}
