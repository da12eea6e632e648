/*
 * Declares the injection entry point that fills an OrderListController's @Inject fields.
 */
package com.talvovan.merchant.screen.main.orderlist.di

import com.talvovan.merchant.screen.main.orderlist.OrderListController

interface OrderListComponent {
    fun inject(controller: OrderListController)
}
