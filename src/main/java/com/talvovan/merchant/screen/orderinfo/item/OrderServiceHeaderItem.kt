/*
 * A FlexibleAdapter row that shows one header string: the adapter inflates the layout from
 * getLayoutRes, builds an OrderServiceHeaderViewHolder via createViewHolder, then bindViewHolder
 * hands it the text.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class OrderServiceHeaderItem(
    private val headerText: String
) : AbstractFlexibleItem<OrderServiceHeaderViewHolder>() {

    override fun getLayoutRes() = R.layout.item_order_structure_service_header

    /**
     * Two headers are equal only when their text matches, so items with identical text count as
     * the same item.
     */
    override fun equals(other: Any?) = other is OrderServiceHeaderItem &&
            other.headerText == this.headerText

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) =
            OrderServiceHeaderViewHolder(view, adapter)

    /**
     * Position and payloads are ignored, so each bind rewrites the whole text.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: OrderServiceHeaderViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bindHeaderText(headerText)
    }
}
