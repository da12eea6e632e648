/*
 * Base list item that renders one OrderTag as a colored text chip; subclasses supply the layout,
 * whose root view must be a TextView because bindViewHolder casts itemView to it. Equality
 * compares only the wrapped OrderTag, so items of different subclasses or layouts holding equal
 * tags count as equal.
 */
package com.talvovan.merchant.tags.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.data.model.entities.OrderTag
import com.talvovan.merchant.util.extensions.setBackgroundDrawableColor
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

abstract class TagItem(private val orderTag: OrderTag, @LayoutRes private val layoutRes: Int) :
    AbstractFlexibleItem<TagViewHolder>() {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun equals(other: Any?): Boolean {
        if (other is TagItem) {
            return other.orderTag == orderTag
        }
        return false
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: TagViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        with(holder.itemView as TextView) {
            setTextColor(orderTag.textColor)
            setBackgroundDrawableColor(orderTag.backgroundColor)
            text = orderTag.name
        }
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): TagViewHolder {
        // Every subclass gets the same plain TagViewHolder, since all binding happens in
        // bindViewHolder.
        return TagViewHolder(view, adapter)
    }
}
