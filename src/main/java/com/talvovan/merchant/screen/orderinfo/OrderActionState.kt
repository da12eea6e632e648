/*
 * Holds the order's accept and decline actions, either of which may be absent, and a loading flag
 * for each button. All default to none and false.
 */
package com.talvovan.merchant.screen.orderinfo

import com.talvovan.merchant.data.model.entities.OrderAction
import com.talvovan.merchant.util.extensions.isNotNull

data class OrderActionState(
    val acceptAction: OrderAction? = null,
    val declineAction: OrderAction? = null,
    val isAcceptButtonLoadingState: Boolean = false,
    val isDeclineButtonLoadingState: Boolean = false
) {

    init {
        acceptAction.isNotNull
        declineAction.isNotNull
    }
}
