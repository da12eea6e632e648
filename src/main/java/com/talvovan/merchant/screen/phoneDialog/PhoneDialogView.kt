/*
 * What the phone dialog presenter can ask its view to do, plus the login redirect it inherits.
 */
package com.talvovan.merchant.screen.phoneDialog

import com.talvovan.merchant.base.LoginRedirect

interface PhoneDialogView : LoginRedirect {
    fun showState(state: PhoneDialogState)

    fun showError(message: String)

    fun close()

    fun callPhone(phone: String)
}
