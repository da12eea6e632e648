/*
 * Wraps a message string as a list item that inflates item_placeholder and passes the text to
 * PlaceholderViewHolder. Equality and hash code use only the message, so two placeholders with the
 * same text compare equal.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class PlaceholderItem(
    private val message: String
) : AbstractFlexibleItem<PlaceholderViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other is PlaceholderItem) {
            return other.message == message
        }
        return false
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: PlaceholderViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        // Payloads are ignored; each bind writes the whole message.
        holder.bindMessage(message)
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): PlaceholderViewHolder {
        return PlaceholderViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int = R.layout.item_placeholder

}
