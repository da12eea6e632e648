/*
 * Holds the placeholder row and writes a message into its itemPlaceholder text view, which is
 * looked up by id on every bind.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer

class PlaceholderViewHolder(
    private val rootView: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(rootView, adapter), LayoutContainer {

    override val containerView: View?
        get() = rootView

    fun bindMessage(message: String) {
        // The !! throws if the inflated layout lacks itemPlaceholder.
        itemView.findViewById<TextView>(R.id.itemPlaceholder)!!.apply {
            text = message
        }
    }

}
