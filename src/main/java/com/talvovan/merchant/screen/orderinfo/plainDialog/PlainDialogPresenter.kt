/*
 * Presenter for the plain dialog, adding accept() for its confirm button.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog

import com.talvovan.merchant.base.Presenter

interface PlainDialogPresenter : Presenter<PlainDialogView> {
  fun accept()
}
