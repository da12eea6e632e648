/*
 * Turns an OrderStructure into the header row of an order's contents, which shows an attention
 * message and a services text. The adapter inflates the header layout from getLayoutRes,
 * createViewHolder builds an OrderStructureViewHolder, and bindViewHolder passes the entity to
 * bindStructure.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderStructure
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class OrderStructureHeaderItem(private val orderStructure: OrderStructure) :
    AbstractFlexibleItem<OrderStructureViewHolder>() {
    override fun equals(other: Any?): Boolean {
        // Equality is handed to OrderStructure's own equals, so two headers match exactly when
        // their structures do.
        return other is OrderStructureHeaderItem && other.orderStructure == orderStructure
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: OrderStructureViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The whole entity is passed on, and the holder decides which of its fields to show.
        holder.bindStructure(orderStructure)
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): OrderStructureViewHolder {
        return OrderStructureViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_order_structure_header
    }
}
