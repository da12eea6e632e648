/*
 * A FlexibleAdapter row for one OrderKeyValue detail line; the adapter inflates the details
 * layout, creates a TotalDetailsViewHolder, and bindViewHolder passes the whole pair to it.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderKeyValue

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class TotalDetailsItem(private val details: OrderKeyValue) : AbstractFlexibleItem<TotalDetailsViewHolder>() {

    override fun getLayoutRes() = R.layout.item_order_info_total_details

    /**
     * Equality defers to OrderKeyValue's own equals on the wrapped pair.
     */
    override fun equals(other: Any?) = other is TotalDetailsItem &&
            other.details == this.details

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) =
            TotalDetailsViewHolder(view, adapter)

    /**
     * Position and payloads are unused, so every bind sets both texts again.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: TotalDetailsViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bindTotalDetails(details)
    }
}
