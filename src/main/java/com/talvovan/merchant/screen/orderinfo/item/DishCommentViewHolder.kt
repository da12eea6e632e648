/*
 * Shows one dish comment string in the text view of the dish comment row layout.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_structure_dish_comment.*

class DishCommentViewHolder(private val view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) :
    FlexibleViewHolder(view, adapter), LayoutContainer {

    // Kotlin synthetic properties such as orderStructureDishComment are looked up inside this
    // view, so it has to be the row view passed to the constructor.
    override val containerView: View?
        get() = view

    fun bindComment(comment: String) {
        orderStructureDishComment.apply {
            text = comment
        }
    }
}
