/*
 * The states the order-history screen can be in. The controller's render switches on each one, and
 * the order events carry adapter items ready to show.
 */
package com.talvovan.merchant.screen.main.orderhistory

import eu.davidea.flexibleadapter.items.IFlexible

sealed class OrderHistoryEvent {
    object Fetching : OrderHistoryEvent()
    object Loading : OrderHistoryEvent()
    class ErrorState(val message: String) : OrderHistoryEvent()
    class ErrorMessage(val message: String) : OrderHistoryEvent()
    object EmptyState : OrderHistoryEvent()
    class LoadedOrders(val orders: List<IFlexible<*>>) : OrderHistoryEvent()
    class MoreOrders(val orders: List<IFlexible<*>>) : OrderHistoryEvent()
}
