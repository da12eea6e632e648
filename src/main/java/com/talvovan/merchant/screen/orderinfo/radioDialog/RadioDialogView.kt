/*
 * Rendering, error and close callbacks the radio dialog presenter calls on its view.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog

import com.talvovan.merchant.base.LoginRedirect

interface RadioDialogView : LoginRedirect {

    fun render(state: OrderRadioDialogState)

    fun showError(message: String)

    fun close()
}
