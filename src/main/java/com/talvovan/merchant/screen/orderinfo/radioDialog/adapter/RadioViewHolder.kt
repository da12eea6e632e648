/*
 * Holds one radio row; through LayoutContainer the synthetic radioButton is looked up inside
 * containerView, and bindRadio sets its label from the element's name and its checked state from
 * the flag that RadioItem passes in.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.data.model.entities.OrderActionRadioElement

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_radio.*

class RadioViewHolder(
    override val containerView: View,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
) : FlexibleViewHolder(containerView, adapter), LayoutContainer {

    fun bindRadio(radio: OrderActionRadioElement, isChecked: Boolean) {
        radioButton.text = radio.name
        radioButton.isChecked = isChecked
    }
}
