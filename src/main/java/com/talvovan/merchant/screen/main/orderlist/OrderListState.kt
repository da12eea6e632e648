/*
 * Holds one immutable snapshot of the order list screen: loading and error flags, an optional push
 * warning, optional shift and placeholder widgets, and notification and order lists that default
 * to empty.
 */
package com.talvovan.merchant.screen.main.orderlist

import com.talvovan.merchant.data.model.entities.ActiveOrdersWidget
import com.talvovan.merchant.data.model.entities.CurrentShiftWidget
import com.talvovan.merchant.data.model.entities.NotificationWidget
import com.talvovan.merchant.data.model.entities.PlaceholderWidget

data class OrderListState(
  val isLoading: Boolean = false,
  val pushState: PushState? = null,
  val isLoadError: Boolean = false,
  val currentShiftWidget: CurrentShiftWidget? = null,
  val notifications: List<NotificationWidget> = emptyList(),
  val placeholder: PlaceholderWidget? = null,
  val orders: List<ActiveOrdersWidget> = emptyList()
)
