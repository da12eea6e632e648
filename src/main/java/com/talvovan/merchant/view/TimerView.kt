/*
 * Draws an order countdown as a horizontal progress bar with a centred label stacked on top of it
 * in this frame. setFutureTimer and setActiveTimer each stop any running countdown before drawing,
 * so at most one OrderCountdownTimer belongs to the view. An active timer draws once at once and,
 * unless already overdue, starts a countdown whose callback draws again. state keeps the last
 * state drawn, and detaching from the window stops the countdown.
 */
package com.talvovan.merchant.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvovan.merchant.R
import java.time.Duration
import java.time.Instant

/**
 * An order timer: a bar that empties as the cooking time runs out, with the minutes left in it.
 * Its colour follows [TimerState]; a future order shows only its label.
 */
class TimerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The bar runs 0..100, so render must pass a percentage and never raw milliseconds.
     */
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        isIndeterminate = false
        max = 100
    }

    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
    }

    private var timer: OrderCountdownTimer? = null

    var state: TimerState? = null
        private set

    init {
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The label is added after the bar, so it is drawn over it.
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val text: CharSequence
        get() = label.text

    fun setFutureTimer(label: String) {
        stopTimer()
        render(TimerState.FixedTimeState(label), 0)
    }

    fun setActiveTimer(startTime: Instant, endTime: Instant, now: Instant) {
        stopTimer()
        val total = Duration.between(startTime, endTime)
        val left = Duration.between(now, endTime)
        // Draws at once rather than waiting for the first tick. toMinutes truncates, so 90 s left
        // shows 1 minute.
        renderMinutes(left.toMinutes(), left.toMillis(), total.toMillis())
        // An overdue order gets no countdown: it keeps the overdue state and an empty bar. Exactly
        // zero left is not negative, so a countdown still starts.
        if (!left.isNegative) {
            // The callback measures the time left from the wall clock, not from the tick, so the
            // bar and colour follow real time.
            timer = OrderCountdownTimer(total, left, TICK, OVERDUE) { minutes ->
                renderMinutes(minutes, Duration.between(Instant.now(), endTime).toMillis(), total.toMillis())
            }.also { it.start() }
        }
    }

    private fun renderMinutes(minutes: Long, leftMillis: Long, totalMillis: Long) {
        // Any time at or below zero skips percentOf and gives 0.
        val percent = if (leftMillis <= 0) 0L else percentOf(leftMillis, totalMillis)
        // The thresholds are strict. At 60% the state is OverHalfTimeState, at exactly 50% it is
        // UnderHalfTimeState, and at exactly 25% it is UnderQuarterTimeState.
        val state = when {
            leftMillis <= 0 -> TimerState.ColoredTimerState.UnderQuarterLightTimeState(leftMillis)
            percent > 50 -> TimerState.ColoredTimerState.OverHalfTimeState(leftMillis)
            percent > 25 -> TimerState.ColoredTimerState.UnderHalfTimeState(leftMillis)
            else -> TimerState.ColoredTimerState.UnderQuarterTimeState(leftMillis)
        }
        render(state, percent.coerceIn(0, 100).toInt(), context.getString(R.string.timer_minutes, minutes))
    }

    private fun render(state: TimerState, percent: Int, text: String? = null) {
        this.state = state
        when (state) {
            is TimerState.FixedTimeState -> {
                label.text = state.millis
                label.setTextColor(ContextCompat.getColor(context, R.color.colorTextMainLight))
                // The bar's tint is left unchanged here; only its fill drops to 0.
                progress.progress = 0
            }
            is TimerState.ColoredTimerState -> {
                label.text = text
                label.setTextColor(ContextCompat.getColor(context, state.textColorRes))
                progress.progress = percent
                progress.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, state.colorRes))
            }
        }
    }

    private fun stopTimer() {
        timer?.stopTimer()
        timer = null
    }

    override fun onDetachedFromWindow() {
        // Stopping here keeps the countdown from redrawing a view that has left the window.
        stopTimer()
        super.onDetachedFromWindow()
    }

    private companion object {
        val TICK: Duration = Duration.ofSeconds(1)
        val OVERDUE: Duration = Duration.ofHours(1)
    }
}
