/*
 * Phone dialog presenter: the base Presenter plus a call action.
 */
package com.talvovan.merchant.screen.phoneDialog

import com.talvovan.merchant.base.Presenter

interface PhoneDialogPresenterContract : Presenter<PhoneDialogView> {
    fun call()
}
