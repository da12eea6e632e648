/*
 * Fills the total row: the OrderKeyValue key goes into the total header TextView and the value
 * into the total value TextView.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.data.model.entities.OrderKeyValue

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.extensions.LayoutContainer

class TotalViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter), LayoutContainer {
    /**
     * Returning the constructor view as containerView makes it the root for this holder's view
     * lookups.
     */
    override val containerView = view

    /**
     * Views are found again on each bind.
     */
    fun bindTotal(total: OrderKeyValue) {
        containerView.findViewById<TextView>(ViewIds.orderTotalHeader).apply {
            text = total.key
        }
        containerView.findViewById<TextView>(ViewIds.orderTotalValue).apply {
            text = total.value
        }
    }
}
