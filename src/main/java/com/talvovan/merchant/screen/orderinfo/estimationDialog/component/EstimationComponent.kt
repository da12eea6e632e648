package com.talvovan.merchant.screen.orderinfo.estimationDialog.component

import com.talvovan.merchant.screen.orderinfo.estimationDialog.OrderEstimationDialog

/**
 * Implementations are handed the estimation dialog instance through inject.
 */
interface EstimationComponent {
    fun inject(dialog: OrderEstimationDialog)
}
