/*
 * Declares what the order list screen sends to its presenter: refresh requests and clicks on the
 * shift widget, an order, a notification or one of its actions.
 */
package com.talvovan.merchant.screen.main.orderlist

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.model.entities.CurrentShiftWidget
import com.talvovan.merchant.data.model.entities.NotificationAction

interface OrderListPresenterContract : Presenter<OrderListView> {
    fun refresh()
    fun onShiftClicked(widget: CurrentShiftWidget)
    fun onOrderClicked(id: String)
    fun onNotificationActionClicked(action: NotificationAction)
    fun onNotificationClicked(id: String)
}
