/*
 * A FlexibleAdapter row wrapping one OrderKeyValue; it works like the detail row but uses its own
 * layout and TotalViewHolder, which the adapter creates and then binds with the pair.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderKeyValue

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class TotalItem(private val total: OrderKeyValue) : AbstractFlexibleItem<TotalViewHolder>() {

    override fun getLayoutRes() = R.layout.item_order_info_total

    /**
     * Items compare equal when their wrapped pairs do.
     */
    override fun equals(other: Any?) = other is TotalItem &&
            other.total == this.total

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) =
            TotalViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: TotalViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bindTotal(total)
    }
}
