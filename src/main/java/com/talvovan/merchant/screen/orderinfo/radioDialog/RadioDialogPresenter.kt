/*
 * Actions the radio dialog forwards to its presenter: a radio pick, the accept click and each
 * comment edit as full text.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.model.entities.OrderActionRadioElement

interface RadioDialogPresenter : Presenter<RadioDialogView> {

    fun onRadioSelected(radio: OrderActionRadioElement)

    fun onAccept()

    fun onCommentChanged(comment: String)
}
