/*
 * Holds a header row view and writes the header string into its TextView.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.ViewIds

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.extensions.LayoutContainer

class OrderServiceHeaderViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter), LayoutContainer {
    /**
     * The row view is the LayoutContainer root, so lookups resolve only within this row.
     */
    override val containerView = view

    fun bindHeaderText(headerText: String) {
        // The TextView is looked up by id on every bind rather than cached.
        containerView.findViewById<TextView>(ViewIds.orderServiceHeader).apply {
            text = headerText
        }
    }
}
