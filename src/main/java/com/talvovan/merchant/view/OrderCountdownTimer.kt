/*
 * A CountDownTimer that runs for the given time plus an overdue allowance and reports the whole
 * minutes left, capped at timerDelta, to a listener until it is stopped or finishes.
 */
package com.talvovan.merchant.view

import android.os.CountDownTimer
import com.talvovan.merchant.util.extensions.millisToDuration
import java.time.Duration

class OrderCountdownTimer(
    private val timerDelta: Duration,
    millisInFuture: Duration,
    countDownInterval: Duration,
    private val overdue: Duration,
    private var tickListener: ((Long) -> Unit)?
) : CountDownTimer(
    (millisInFuture + overdue).toMillis(),
    countDownInterval.toMillis()
) {

    fun stopTimer() {
        super.cancel()
        tickListener = null
    }

    override fun onFinish() {
        tickListener = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // With 5 min overdue, 3 min remaining reports -2.
        val duration = minOf(millisUntilFinished.millisToDuration - overdue, timerDelta)

        tickListener?.let { it(duration.toMinutes()) }
    }
}
