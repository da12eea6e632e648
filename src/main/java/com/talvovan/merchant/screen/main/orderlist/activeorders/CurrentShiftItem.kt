/*
 * Wraps a CurrentShiftWidget as a FlexibleAdapter list item that inflates item_current_shift and
 * hands the widget to CurrentShiftViewHolder on every bind. Equality and hash code both delegate
 * to the widget, so two items carrying equal widgets compare as the same item.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.CurrentShiftWidget
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class CurrentShiftItem(
        val widget: CurrentShiftWidget
)
    : AbstractFlexibleItem<CurrentShiftViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other is CurrentShiftItem) {
            return other.widget == widget
        }
        return false
    }

    override fun hashCode(): Int {
        return widget.hashCode()
    }

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
            holder: CurrentShiftViewHolder,
            position: Int,
            payloads: List<Any>?
    ) {
        // Payloads are ignored; every bind reapplies the whole widget.
        holder.bindCurrentShift(widget)
    }

    override fun createViewHolder(
            view: View?,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): CurrentShiftViewHolder {
        return CurrentShiftViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int = R.layout.item_current_shift

}
