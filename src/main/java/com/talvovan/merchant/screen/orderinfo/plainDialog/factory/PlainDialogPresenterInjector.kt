/*
 * Contract for a component that fills the injected fields of a PlainDialogController.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog.factory

import com.talvovan.merchant.screen.orderinfo.plainDialog.PlainDialogController

interface PlainDialogPresenterInjector {
    fun inject(plainDialogController: PlainDialogController)
}
