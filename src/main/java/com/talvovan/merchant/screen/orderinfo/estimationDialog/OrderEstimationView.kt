/*
 * Lets the presenter draw a dialog state, report an error or close the dialog.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog

import com.talvovan.merchant.base.LoginRedirect

interface OrderEstimationView : LoginRedirect {
    fun render(state: OrderEstimationDialogState)
    fun showError(message: String)
    fun close()
}
