/*
 * Turns one OrderInfoContent and two phone-click callbacks into a FlexibleAdapter row. The adapter
 * inflates item_order_info and wraps it in an OrderInfoViewHolder. On each bind it passes the
 * content and both callbacks into the holder's bind.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderInfoContent
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class OrderInfoItem(
    private val orderInfo: OrderInfoContent,
    private val onClientNumberPressed: () -> Unit,
    private val onCourierNumberPressed: (String) -> Unit
) : AbstractFlexibleItem<OrderInfoViewHolder>() {

    /**
     * Equality compares only orderInfo. Two items with equal content but different callbacks
     * therefore count as the same item.
     */
    override fun equals(other: Any?): Boolean =
        other is OrderInfoItem &&
            other.orderInfo == orderInfo

    override fun getLayoutRes(): Int = R.layout.item_order_info

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): OrderInfoViewHolder = OrderInfoViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: OrderInfoViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(orderInfo, onClientNumberPressed, onCourierNumberPressed)
    }
}
