/*
 * Wraps a PushState as a list item that reuses the notification widget layout and is bound by
 * OrderStateViewHolder. It keeps the default view type derived from the layout.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.screen.main.orderlist.PushState
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class OrderStateItem(private val state: PushState) : AbstractFlexibleItem<OrderStateViewHolder>() {

    override fun equals(other: Any?): Boolean {
        // Equality holds only for the very same PushState instance, while hashCode uses the
        // state's own hash.
        if (other is OrderStateItem) return other.state === state
        return false
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: OrderStateViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        // Payloads are ignored; the state is rebound in full.
        holder.bindState(state)
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): OrderStateViewHolder {
        return OrderStateViewHolder(view, adapter)
    }

    override fun getLayoutRes() = R.layout.item_notification_widget

}
