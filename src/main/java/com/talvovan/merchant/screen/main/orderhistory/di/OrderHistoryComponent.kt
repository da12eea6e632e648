/*
 * Declares one injection entry point that takes an OrderHistoryController.
 */
package com.talvovan.merchant.screen.main.orderhistory.di

import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryController

interface OrderHistoryComponent {
    fun inject(controller: OrderHistoryController)
}
