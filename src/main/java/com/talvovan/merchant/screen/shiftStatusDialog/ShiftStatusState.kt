/*
 * Immutable snapshot that the presenter hands to showStatus. It holds the loading flag, the loaded
 * workload, the chosen state and duration, whether OK is enabled with an optional colour resource,
 * and the current step. The defaults describe the first step with nothing selected.
 */
package com.talvovan.merchant.screen.shiftStatusDialog

import androidx.annotation.ColorRes
import com.talvovan.merchant.data.model.entities.Workload
import com.talvovan.merchant.data.model.entities.WorkloadState
import java.time.Duration

data class ShiftStatusState(
        val loading: Boolean = false,
        val workload: Workload? = null,
        val selectedState: WorkloadState? = null,
        val selectedDuration: Duration? = null,
        val okEnabled: Boolean = false,
        @ColorRes val okTextColor: Int? = null,
        val step: ShiftStep = ShiftStep.SELECT_WORKLOAD
) {
    /**
     * Written by hand so that the Timber line in showStatus prints the name ShiftStatusDialogState
     * and is-prefixed flag names.
     */
    override fun toString(): String = "ShiftStatusDialogState(" +
            "isLoading=$loading, " +
            "workload=$workload, " +
            "selectedState=$selectedState, " +
            "selectedDuration=$selectedDuration, " +
            "isOkEnabled=$okEnabled, " +
            "okTextColor=$okTextColor, " +
            "step=$step" +
            ")"
}
