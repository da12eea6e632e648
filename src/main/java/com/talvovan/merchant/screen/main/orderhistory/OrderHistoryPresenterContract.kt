/*
 * The actions the order-history view asks of its presenter: refresh, load a page by index, and
 * open an order.
 */
package com.talvovan.merchant.screen.main.orderhistory

import com.talvovan.merchant.base.Presenter

interface OrderHistoryPresenterContract : Presenter<OrderHistoryView>{

    fun refresh()

    fun loadPage(page: Int)

    fun openOrder(orderId: String)
}
