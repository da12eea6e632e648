/*
 * Order lifecycle states, each with the string resource for its label. ORDER_STATUS_UNKNOWN is the
 * only constant whose title is null, so any caller turning title into text must check for null
 * first.
 */
package com.talvovan.merchant.data.model.entities

import androidx.annotation.StringRes
import com.talvovan.merchant.R

/**
 * title is null for a status that has no label to show.
 */
enum class OrderStatus(@StringRes val title: Int?) {
    ORDER_STATUS_CREATED(R.string.order_status_created),
    ORDER_STATUS_FINISHED(R.string.order_status_finished),
    ORDER_STATUS_CANCELED(R.string.order_status_canceled),
    ORDER_STATUS_ON_WAY(R.string.order_status_on_way),
    ORDER_STATUS_ASSEMBLY(R.string.order_status_assembly),
    ORDER_WAITING_COURIER(R.string.order_status_waiting_courier),
    ORDER_DELAYED(R.string.order_status_delayed),
    ORDER_STATUS_REJECTED(R.string.order_status_rejected),
    ORDER_NOT_AVAILABLE(R.string.order_status_not_available),
    ORDER_STATUS_UNKNOWN(null)
}
