/*
 * Holds one immutable snapshot of the order info screen: loading and load-error flags plus four
 * optional order parts, with isOrderResultMissing true only while orderResult is null.
 */
package com.talvovan.merchant.screen.orderinfo

import com.talvovan.merchant.data.model.entities.OrderInfoContent
import com.talvovan.merchant.data.model.entities.OrderResult
import com.talvovan.merchant.data.model.entities.OrderStructure
import com.talvovan.merchant.data.model.entities.OrderTotal

data class OrderInfoState(
    val isLoading: Boolean = false,
    val orderResult: OrderResult? = null,
    val orderInfoContent: OrderInfoContent? = null,
    val orderStructure: OrderStructure? = null,
    val orderTotal: OrderTotal? = null,
    val isLoadError: Boolean = false
) {
    val isOrderResultMissing: Boolean get() = orderResult == null
}
