/*
 * Models a titled section header for a FlexibleAdapter list. The adapter inflates item_food_header
 * and creates a plain holder; binding then writes the title into the foodHeader text view.
 * Equality and the hash come from the title alone, so the adapter treats two headers with the same
 * text as the same item.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory.item

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DishCategoryHeaderItem(private val title: String) :
    AbstractHeaderItem<DishCategoryHeaderItem.HeaderViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: HeaderViewHolder,
        i: Int,
        list: MutableList<Any?>?
    ) {
        // The text view is looked up again on each bind. Payloads in list are ignored, and the
        // full title is always rewritten.
        holder.itemView.findViewById<TextView>(ViewIds.foodHeader).text = title
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): HeaderViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_food_header
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DishCategoryHeaderItem && title == other.title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "DishCategoryHeader(title=$title)"
    }

    class HeaderViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter)
}
