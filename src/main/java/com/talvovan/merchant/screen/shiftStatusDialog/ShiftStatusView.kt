/*
 * Callbacks the shift status presenter uses to show a status, a workload or an error, and to
 * notify and dismiss.
 */
package com.talvovan.merchant.screen.shiftStatusDialog

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.Workload

interface ShiftStatusView : LoginRedirect {

    fun showError(message: String)

    fun showStatus(state: ShiftStatusState)

    fun notifyAndDismiss()

    fun showWorkload(workload: Workload)

}
