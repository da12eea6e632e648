/*
 * Calls a presenter makes on the dialog: render state, close it, show errors.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog

import com.talvovan.merchant.base.LoginRedirect

interface PlainDialogView : LoginRedirect {

  fun showState(state: PlainDialogState)

  fun close()

  fun showError(message: String)
}
