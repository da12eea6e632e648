/*
 * Models one food subcategory row inside a DishCategoryHeaderItem section, using the
 * item_stop_list_food_category layout and binding its data through FoodViewHolder.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.FoodSubCategoryStopList

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

class FoodItem(
    header: DishCategoryHeaderItem,
    val food: FoodSubCategoryStopList
) : AbstractSectionableItem<FoodViewHolder, DishCategoryHeaderItem>(header) {
    /**
     * Only food decides equality, which matches hashCode. Two items for the same food under
     * different headers therefore compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is FoodItem && other.food == food
    }

    override fun hashCode(): Int {
        return food.hashCode()
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FoodViewHolder,
        i: Int,
        list: MutableList<Any?>?
    ) {
        // This compares against the adapter's whole item count, headers included. Only the very
        // last row of the list counts as last, not the last row of each section; with 5 items,
        // position 4 is last.
        val isLast =
            i == adapter.itemCount - 1
        holder.bind(food, isLast)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FoodViewHolder {
        return FoodViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_stop_list_food_category
    }
}
