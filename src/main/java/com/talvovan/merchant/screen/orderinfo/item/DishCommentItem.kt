/*
 * Turns one dish comment string into a list row. The adapter inflates the dish comment layout
 * returned by getLayoutRes, builds a DishCommentViewHolder on it through createViewHolder, and
 * bindViewHolder passes the string to that holder.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class DishCommentItem(private val comment: String) : AbstractFlexibleItem<DishCommentViewHolder>() {
    override fun equals(other: Any?): Boolean {
        // Two items holding the same comment text count as equal, and hashCode hashes the same
        // string so equal items also hash alike.
        return other is DishCommentItem && other.comment == comment
    }

    override fun hashCode(): Int = comment.hashCode()

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: DishCommentViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindComment(comment)
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): DishCommentViewHolder {
        return DishCommentViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_order_structure_dish_comment
    }
}
