/*
 * The three dialog screens, each of which renderStep maps to its own layout.
 */
package com.talvovan.merchant.screen.shiftStatusDialog

enum class ShiftStep {
    SELECT_WORKLOAD,
    SELECT_WORKLOAD_DURATION,
    SELECT_WORKLOAD_CONFIRM
}
