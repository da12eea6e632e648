/*
 * Row model for one order in the history list, holding already formatted strings plus the status
 * and tags, and attached to a date header as its section. Binding hands every value to
 * OrderViewHolder.bindOrder. Each holder it creates receives the tag view pool given at
 * construction, which OrderListBuilder shares across all rows.
 */
package com.talvovan.merchant.screen.main.orderhistory.mapping

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderStatus
import com.talvovan.merchant.data.model.entities.OrderTag
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

internal class OrderItem(
    private val tagViewPool: RecyclerView.RecycledViewPool,
    header: AbstractHeaderItem<*>,
    val orderId: String,
    private val orderNumber: String,
    private val orderType: String,
    private val orderStatus: OrderStatus,
    private val orderPrice: String,
    private val reviewTags: List<OrderTag>
) : AbstractSectionableItem<OrderViewHolder, AbstractHeaderItem<*>>(header) {

    override fun getLayoutRes(): Int = R.layout.item_order_list_order

    /**
     * Identity covers id, number, type text, price text and status; reviewTags and the header are
     * left out, so two items that differ only in tags compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is OrderItem
            && orderId == other.orderId
            && orderNumber == other.orderNumber
            && orderType == other.orderType
            && orderPrice == other.orderPrice
            && orderStatus == other.orderStatus

    /**
     * Mixes the same five fields as equals, multiplying by 31 at each step, so equal items hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + orderType.hashCode()
        result = 31 * result + orderPrice.hashCode()
        result = 31 * result + orderStatus.hashCode()
        return result
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: OrderViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindOrder(orderNumber, orderType, orderStatus, orderPrice, reviewTags)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): OrderViewHolder = OrderViewHolder(view, adapter, tagViewPool)

}
