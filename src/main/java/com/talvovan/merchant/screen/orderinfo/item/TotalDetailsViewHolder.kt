/*
 * Shows one detail line by writing an OrderKeyValue's key into the header TextView and its value
 * into the value TextView.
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

class TotalDetailsViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter), LayoutContainer {
    /**
     * The row view serves as the LayoutContainer root, and the lookups below search only inside
     * it.
     */
    override val containerView = view

    /**
     * Both views are found by id again on each call.
     */
    fun bindTotalDetails(totalDetails: OrderKeyValue) {
        containerView.findViewById<TextView>(ViewIds.orderTotalDetailsHeader).apply {
            text = totalDetails.key
        }
        containerView.findViewById<TextView>(ViewIds.orderTotalDetailsValue).apply {
            text = totalDetails.value
        }
    }
}
