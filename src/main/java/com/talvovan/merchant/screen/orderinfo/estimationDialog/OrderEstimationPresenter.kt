/*
 * Handles the dialog's accept, reduce and enlarge clicks for an attached OrderEstimationView.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog

import com.talvovan.merchant.base.Presenter

interface OrderEstimationPresenter : Presenter<OrderEstimationView> {
    fun onAccept()
    fun onReduce()
    fun onEnlarge()
}
