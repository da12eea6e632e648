/*
 * Sealed states for a timer display: either a fixed text time, or a remaining-time value paired
 * with a color resource and a text color resource.
 */
package com.talvovan.merchant.view

import androidx.annotation.ColorRes
import com.talvovan.merchant.R

sealed class TimerState {
    class FixedTimeState(private val time: String) : TimerState() {
        val millis get() = time
    }

    /**
     * The text color defaults to colorTextMain, and only UnderQuarterLightTimeState overrides it.
     */
    sealed class ColoredTimerState(
        val millis: Long,
        @ColorRes val colorRes: Int,
        @ColorRes val textColorRes: Int = R.color.colorTextMain
    ) :
        TimerState() {
        class OverHalfTimeState(millis: Long) : ColoredTimerState(millis, R.color.colorTimeOverHalf)
        class UnderHalfTimeState(millis: Long) : ColoredTimerState(
            millis,
            R.color.colorTimeUnderHalf
        )

        class UnderQuarterTimeState(millis: Long) : ColoredTimerState(
            millis,
            R.color.colorTimerUnderQuarter
        )

        /**
         * Uses the same color as UnderQuarterTimeState and differs only in its text color.
         */
        class UnderQuarterLightTimeState(millis: Long)
            : ColoredTimerState(
            millis,
            R.color.colorTimerUnderQuarter,
            R.color.colorTextMainLight
        )
    }
}
