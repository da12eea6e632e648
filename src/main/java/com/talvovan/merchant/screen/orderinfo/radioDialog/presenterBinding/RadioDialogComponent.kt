/*
 * An implementation of this interface supplies the injected members of a RadioDialogController.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog.presenterBinding

import com.talvovan.merchant.screen.orderinfo.radioDialog.RadioDialogController

interface RadioDialogComponent {
    fun inject(controller: RadioDialogController)
}
