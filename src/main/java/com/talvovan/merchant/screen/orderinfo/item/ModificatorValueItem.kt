/*
 * Turns one modificator entry, a name and an optional value, into a list row. The adapter inflates
 * the value layout from getLayoutRes, createViewHolder wraps it in a ModificatorValueViewHolder,
 * and bindViewHolder passes both strings on.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ModificatorValueItem(private val name: String, private val value: String?) :
    AbstractFlexibleItem<ModificatorValueViewHolder>() {
    override fun equals(other: Any?): Boolean {
        // Name and value both take part in equality, and value may be null; Kotlin's == treats two
        // nulls as equal, so ("Cheese", null) equals ("Cheese", null).
        return other is ModificatorValueItem && other.name == name && other.value == value
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ModificatorValueViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindModificatorValue(name, value)
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ModificatorValueViewHolder {
        return ModificatorValueViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_order_structure_modificator_modificator_value
    }
}
