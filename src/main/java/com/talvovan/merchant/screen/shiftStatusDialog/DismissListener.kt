/*
 * Callback that ShiftStatusDialogController invokes on its target just before it closes itself.
 */
package com.talvovan.merchant.screen.shiftStatusDialog

interface DismissListener {
    fun onDismiss()
}
