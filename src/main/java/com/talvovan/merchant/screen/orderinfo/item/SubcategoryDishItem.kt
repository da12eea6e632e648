/*
 * A FlexibleAdapter row for one dish, holding its name, optional price and count as ready-made
 * strings; the adapter inflates the layout, creates a SubcategoryDishViewHolder and binds the
 * three values into it.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class SubcategoryDishItem(
    private val name: String,
    private val price: String?,
    private val count: String
) : AbstractFlexibleItem<SubcategoryDishViewHolder>() {

    override fun getLayoutRes() = R.layout.item_order_structure_subcategory_dish

    /**
     * Equality compares all three fields, and a null price matches only another null price.
     */
    override fun equals(other: Any?) = other is SubcategoryDishItem &&
            other.name == this.name &&
            other.price == this.price &&
            other.count == this.count

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) =
            SubcategoryDishViewHolder(view, adapter)

    /**
     * Values pass through unchanged; payloads and position are unused, so each rebind rewrites
     * every field.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: SubcategoryDishViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bindSubcategoryDish(name, price, count)
    }
}
