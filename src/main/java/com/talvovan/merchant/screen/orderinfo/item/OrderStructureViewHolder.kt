/*
 * Fills the order contents header from an OrderStructure. It shows two optional text views, one
 * for the attention message and one for the services text. Each view hides itself when its string
 * is null or empty.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.data.model.entities.OrderStructure
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_structure_header.*

class OrderStructureViewHolder(
    private val view: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(view, adapter), LayoutContainer {
    override val containerView: View?
        get() = view

    fun bindStructure(orderStructure: OrderStructure) {
        orderStructureAlert.apply {
            // The alert is hidden when attentionMessage is null or "". Its text is still set
            // below, so the hidden view holds that value, which shows as empty.
            visibility = if (orderStructure.attentionMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        orderStructureAlert.apply {
            text = orderStructure.attentionMessage
        }

        orderStructureComment.apply {
            // The services text follows the same rule as the alert: it is hidden for null or empty
            // values and shown for anything else, such as a single space.
            visibility = if (orderStructure.servicesText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        orderStructureComment.apply {
            text = orderStructure.servicesText
        }
    }
}
