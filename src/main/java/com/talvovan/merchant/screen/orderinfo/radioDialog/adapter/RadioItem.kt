/*
 * Wraps one OrderActionRadioElement as a FlexibleAdapter row: the adapter inflates
 * R.layout.item_radio, gets a RadioViewHolder from createViewHolder, and on each bind hands the
 * holder the element together with the adapter's own selection state for that position.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderActionRadioElement

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class RadioItem(
    val radio: OrderActionRadioElement
) : AbstractFlexibleItem<RadioViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is RadioItem && other.radio == radio
    }

    override fun getLayoutRes(): Int = R.layout.item_radio

    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RadioViewHolder {
        return RadioViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: RadioViewHolder, position: Int,
        payloads: MutableList<Any>?
    ) {
        // The checked state comes from the adapter's selection set, not from the element, so the
        // button reflects a change in selection only when the row is bound again.
        val selected = adapter.isSelected(position)
        holder.bindRadio(radio, selected)
    }
}
