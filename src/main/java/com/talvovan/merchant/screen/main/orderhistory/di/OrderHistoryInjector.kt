package com.talvovan.merchant.screen.main.orderhistory.di

import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryController

interface OrderHistoryInjector {
    fun inject(controller: OrderHistoryController)
}
