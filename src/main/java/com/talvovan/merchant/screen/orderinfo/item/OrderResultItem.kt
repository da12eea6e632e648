/*
 * Wraps an OrderResult and an optional OrderPlace as a FlexibleAdapter row inflated from
 * item_order_result. Each bind hands both values to OrderResultViewHolder.bind.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderPlace
import com.talvovan.merchant.data.model.entities.OrderResult
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class OrderResultItem(
    private val orderResult: OrderResult,
    private val orderPlace: OrderPlace?
) : AbstractFlexibleItem<OrderResultViewHolder>() {

    /**
     * Equality ignores orderPlace. Items with the same result but a different place, or none,
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is OrderResultItem &&
            other.orderResult == orderResult

    override fun getLayoutRes(): Int = R.layout.item_order_result

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): OrderResultViewHolder = OrderResultViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: OrderResultViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // orderPlace may be null and is passed through unchanged for the holder to handle.
        holder.bind(orderResult, orderPlace)
    }
}
