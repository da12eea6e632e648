/*
 * Writes a dish's name, count and price strings into three TextViews of the row, looking each one
 * up by id on every bind.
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

class SubcategoryDishViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter), LayoutContainer {
    override val containerView = view

    fun bindSubcategoryDish(name: String, price: String?, count: String) {
        containerView.findViewById<TextView>(ViewIds.orderSubcategoryDishName).apply {
            text = name
        }
        containerView.findViewById<TextView>(ViewIds.orderSubcategoryDishCount).apply {
            text = count
        }
        // A null price leaves the view empty, since TextView treats null text as an empty string,
        // so a reused row shows no stale price.
        containerView.findViewById<TextView>(ViewIds.orderSubcategoryDishPrice).apply {
            text = price
        }
    }
}
