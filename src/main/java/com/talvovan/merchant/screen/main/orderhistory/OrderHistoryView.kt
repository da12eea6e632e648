/*
 * The calls the presenter makes on the screen: draw a state, or open an order's details.
 */
package com.talvovan.merchant.screen.main.orderhistory

import com.talvovan.merchant.base.LoginRedirect

interface OrderHistoryView : LoginRedirect {

    fun render(event: OrderHistoryEvent)

    fun openOrderDetail(orderId: String)

}
