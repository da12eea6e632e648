/*
 * Wraps one stop-list dish as a FlexibleAdapter row. Items are identified by dish id. Drawing is
 * handed to DishViewHolder together with the status-press callback. The filter decides whether the
 * row survives the adapter's StopListFilter.
 */
package com.talvovan.merchant.screen.dishSubcategory.dish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.data.model.entities.DishStopList
import com.talvovan.merchant.screen.main.stoplist.StopListFilter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible

class DishItem(
    val dish: DishStopList,
    private val onDishStatusPressed: (DishStopList) -> Unit
) : AbstractFlexibleItem<DishViewHolder>(), IFilterable<StopListFilter> {
    
    override fun equals(other: Any?): Boolean {
        // Only the id is compared, so a refreshed item whose status changed still counts as the
        // same row.
        return other is DishItem && other.dish.id == dish.id
    }
    
    override fun hashCode(): Int {
        // Hashes the same id that equals compares, keeping equal items in the same hash bucket.
        return dish.id.hashCode()
    }
    
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): DishViewHolder {
        return DishViewHolder(view, adapter)
    }
    
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: DishViewHolder,
        position: Int, payloads: List<Any>?
    ) {
        holder.bind(dish, onDishStatusPressed)
    }
    
    override fun getLayoutRes(): Int {
        return R.layout.item_subcategory_dish
    }
    
    override fun filter(constraint: StopListFilter): Boolean {
        return when (constraint) {
            // With IN_STOP_LIST, a dish whose status is AVAILABLE is filtered out and any other
            // status is kept. ALL keeps every dish. The when has no else branch, so a new
            // constraint value needs its own branch here.
            StopListFilter.IN_STOP_LIST -> dish.status != DishStatus.AVAILABLE
            StopListFilter.ALL -> true
        }
    }

    companion object {
        /**
         * Payload of an update that changes only the dish's status.
         */
        const val STATUS_PAYLOAD = "STATUS_PAYLOAD"
    }
}
