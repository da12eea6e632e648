/*
 * Lists what the presenter may ask of the order list screen: render a full state, toggle the empty
 * stub, show errors, and open dialogs, order details or links.
 */
package com.talvovan.merchant.screen.main.orderlist

import com.talvovan.merchant.base.LoginRedirect

interface OrderListView : LoginRedirect {

    fun render(state: OrderListState)
    fun openHelpDialog()
    fun setEmptyState(empty: Boolean)
    fun openOrderInfo(orderId: String)
    fun showError(error: String)
    fun openInAppWebView(url: String)
    fun openExternalUrl(url: String)
    fun showShiftStatusDialog()
}
