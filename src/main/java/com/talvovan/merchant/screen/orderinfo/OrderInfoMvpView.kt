/*
 * View contract for the order-info screen, with login redirection inherited from LoginRedirect. It
 * shows messages, action alerts, phone dialogs, order item lists and the state of the action
 * buttons.
 */
package com.talvovan.merchant.screen.orderinfo

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.data.model.entities.OrderAlertType

interface OrderInfoMvpView : LoginRedirect {

    fun showMessage(message: String)
    fun showActionAlert(
        orderId: String,
        alert: OrderActionAlert,
        actionType: OrderActionType,
        style: OrderActionStyle,
        alertType: OrderAlertType
    )
    /**
     * Leaves the screen; true when the back press was handled.
     */
    fun goBack(): Boolean
    fun showClientPhoneDialog(orderId: String)
    fun showOrderItems(state: OrderInfoState)
    fun showActionState(state: OrderActionState)
    /**
     * Both IDs are Strings, so swapping courierId and orderId still compiles; keep the courier ID
     * first.
     */
    fun showCourierPhoneDialog(courierId: String, orderId: String)
}
