/*
 * Turns one OrderKeyValue into a row that shows a key label and its value. The adapter inflates
 * the values layout from getLayoutRes, createViewHolder builds an OrderKeyValueViewHolder, and
 * bindViewHolder passes the whole entity to it.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderKeyValue
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class OrderKeyValueItem(private val orderKeyValue: OrderKeyValue) :
    AbstractFlexibleItem<OrderKeyValueViewHolder>() {
    override fun equals(other: Any?): Boolean {
        // Equality is handed to OrderKeyValue's own equals, so two items match exactly when their
        // entities do under that type's rules.
        return other is OrderKeyValueItem && other.orderKeyValue == orderKeyValue
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: OrderKeyValueViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindKeyValue(orderKeyValue)
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): OrderKeyValueViewHolder {
        return OrderKeyValueViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_order_structure_values
    }
}
