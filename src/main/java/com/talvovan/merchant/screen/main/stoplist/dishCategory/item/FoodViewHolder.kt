/*
 * Fills a stop-list food row with its name, a pluralised total count, a count of entries in the
 * stop list and a bottom separator. The caller passes whether this row is the last one.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory.item

import android.view.View
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.data.model.entities.FoodSubCategoryStopList

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.extensions.LayoutContainer

class FoodViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
    FlexibleViewHolder(containerView, adapter),
    LayoutContainer {

    /**
     * Read from itemView on first use and then kept for the lifetime of the holder.
     */
    private val context by lazy { itemView.context }

    fun bind(food: FoodSubCategoryStopList, isLast: Boolean) {
        containerView.findViewById<TextView>(ViewIds.foodCategoryName).text = food.name
        // The total is passed twice: once to pick the plural form and once as the format argument.
        containerView.findViewById<TextView>(ViewIds.foodCategoryCount).text =
            context.resources.getQuantityString(
                R.plurals.food_subcategory_count,
                food.count.total,
                food.count.total
            )
        containerView.findViewById<TextView>(ViewIds.foodCategoryHideCount).text =
            context.getString(R.string.food_subcategory_hide_count, food.count.inStopList)
        // The hide count is hidden and takes no space when nothing is in the stop list. The
        // separator below uses isInvisible instead, so it keeps its space.
        containerView.findViewById<TextView>(ViewIds.foodCategoryHideCount).isVisible =
            food.count.inStopList != 0
        containerView.findViewById<View>(ViewIds.foodCategorySeparator).isInvisible = isLast
    }
}
