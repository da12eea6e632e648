/*
 * Defines the shift status presenter, which takes a workload state and an elapsed duration,
 * toggles the workload and reports whether it is running.
 */
package com.talvovan.merchant.screen.shiftStatusDialog

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.model.entities.WorkloadState
import java.time.Duration

interface ShiftStatusPresenterApi : Presenter<ShiftStatusView> {

    fun setState(state: WorkloadState)

    fun setElapsed(elapsed: Duration)

    fun toggleWorkload()

    fun isRunning(): Boolean

}
