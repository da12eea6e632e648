/*
 * Fills one dish row with the name, an amount-and-price line, the photo and a status button
 * colored and titled from the dish status. Every bind call sets all of these views and replaces
 * the click listener. A recycled holder therefore shows and reports only the dish it was last
 * bound to.
 */
package com.talvovan.merchant.screen.dishSubcategory.dish

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.data.model.entities.DishStopList
import com.talvovan.merchant.util.extensions.toRoubles
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class DishViewHolder(
    itemView: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(itemView, adapter), LayoutContainer {
    
    // Root view of the item layout
    override val containerView: View? get() = itemView
    
    fun bind(dish: DishStopList, onDishStatusPressed: (DishStopList) -> Unit) {
        itemView.findViewById<TextView>(ViewIds.dishName).text = dish.name
        
        // A null amount, or one whose signum is 0, falls back to the price alone. For example,
        // amount 250 becomes the formatted string with "250", the measure's short title and the
        // price in roubles.
        val measureText = dish.amount
            ?.takeIf { it.signum() != 0 }
            ?.let { dishAmount ->
                itemView.context.getString(
                    R.string.stop_list_dish_weight_and_price,
                    dishAmount.toString(),
                    dish.measure.titleShort,
                    dish.price.toRoubles()
                )
            } ?: dish.price.toRoubles()
        itemView.findViewById<TextView>(ViewIds.dishMeasure).text = measureText
        
        // The request is started even when the photo is null. Glide then replaces whatever request
        // the recycled image view held. The application context keeps the load from being tied to
        // an activity.
        Glide.with(itemView.context.applicationContext)
            .load(dish.photo?.image1200)
            .into(itemView.findViewById<ImageView>(ViewIds.dishImage))
        
        itemView.findViewById<Button>(ViewIds.dishChangeStatus).apply {
            // The status color is a resource id, resolved to an actual color through the item
            // view's context.
            setTextColor(ContextCompat.getColor(itemView.context, dish.status.color))
            setText(dish.status.title)
            // The listener captures the dish from this bind, so a press reports the currently
            // shown dish.
            setOnClickListener {
                onDishStatusPressed(dish)
            }
        }
    }
}
