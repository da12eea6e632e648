/*
 * Section header row that shows one preformatted date title in the order history list; order rows
 * point to it as their section. Its identity is the title text alone, and binding copies that text
 * into the layout's title view.
 */
package com.talvovan.merchant.screen.main.orderhistory.mapping

import android.view.View
import android.widget.TextView
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

internal class DateHeaderItem(private val title: String) :
    AbstractHeaderItem<DateHeaderItem.DateHeaderViewHolder>() {

    /**
     * Two different header instances with the same title compare equal, and hashCode below hashes
     * the same field so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is DateHeaderItem && title == other.title

    override fun hashCode(): Int = title.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_order_history_date

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: DateHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The ?. skips the assignment when the layout lacks that view id, so the bind then does
        // nothing.
        holder.itemView
            .findViewById<TextView>(ViewIds.dateTitle)
            ?.text = title
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) = DateHeaderViewHolder(view, adapter)

    class DateHeaderViewHolder(view: View, adapter: FlexibleAdapter<out IFlexible<*>>) :
        FlexibleViewHolder(view, adapter)
}
