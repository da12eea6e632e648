/*
 * Holder for one order row that fills in the number, type, price and a colored status, and lists
 * the review tags in a nested tag list managed by TagGroupViewHolder. The tag list uses the view
 * pool passed in, so tag views are recycled across all rows that share it. Each bind clears and
 * refills the tag adapter, because a recycled holder would otherwise still show the previous
 * order's tags.
 */
package com.talvovan.merchant.screen.main.orderhistory.mapping

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderStatus
import com.talvovan.merchant.data.model.entities.OrderTag
import com.talvovan.merchant.tags.adapter.TagGroupViewHolder
import com.talvovan.merchant.util.extensions.isNotNull
import eu.davidea.flexibleadapter.FlexibleAdapter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_list_order.*

internal class OrderViewHolder(
    private val rootView: View,
    adapter: FlexibleAdapter<*>,
    tagViewPool: RecyclerView.RecycledViewPool
) : TagGroupViewHolder(
    view = rootView,
    adapter = adapter,
    tagViewPool = tagViewPool,
    recyclerViewId = R.id.orderTags,
    argumentModifier = R.layout.item_order_tag
), LayoutContainer {

    // Lets the synthetic view properties such as orderNumber resolve against this row's root view.
    override val containerView: View get() = rootView

    init {
        setScrollEnabled(true)
    }

    // Cancelled and rejected share one color, finished gets the completed color, and every other
    // status falls back to the default.
    private fun statusColor(context: Context, status: OrderStatus): Int = when (status) {
        OrderStatus.ORDER_STATUS_CANCELED,
        OrderStatus.ORDER_STATUS_REJECTED ->
            ContextCompat.getColor(context, R.color.colorOrderStatusCancelled)

        OrderStatus.ORDER_STATUS_FINISHED ->
            ContextCompat.getColor(context, R.color.colorOrderStatusCompleted)

        else -> ContextCompat.getColor(context, R.color.colorOrderStatusDefault)
    }

    fun bindOrder(
        number: String,
        orderType: String,
        status: OrderStatus,
        orderPrice: String,
        reviewTags: List<OrderTag>
    ) {
        // The ctx label lets the status block below reach the Context while this points to the
        // status TextView.
        with(itemView.context) ctx@{
            orderNumber.text = "#${number}"
            orderTypeView.text = orderType
            orderPriceView.text = "$orderPrice ₽"
            with(orderStatus) {
                isVisible = status.title.isNotNull
                status.title?.let { titleId ->
                    setText(titleId)
                }
                setTextColor(statusColor(this@ctx, status))
            }
            with(tagAdapter) {
                clear()
                addItems(reviewTags.size, reviewTags.map { item -> OrderTagItem(item) })
            }
        }
    }
}
