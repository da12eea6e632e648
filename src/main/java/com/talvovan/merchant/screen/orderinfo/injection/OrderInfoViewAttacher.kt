/*
 * Declares one hook that attaches a view using an OrderInfoController.
 */
package com.talvovan.merchant.screen.orderinfo.injection

import com.talvovan.merchant.screen.orderinfo.OrderInfoController

interface OrderInfoViewAttacher {
    fun attachView(controller: OrderInfoController)
}
