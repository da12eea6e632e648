/*
 * Fills a modificator value row: a name with a bullet prefix on one side and the value text on the
 * other.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_structure_modificator_modificator_value.*

class ModificatorValueViewHolder(private val view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) :
    FlexibleViewHolder(view, adapter), LayoutContainer {

    override val containerView: View?
        get() = view

    fun bindModificatorValue(name: String, price: String?) {
        orderModificatorName.apply {
            // Adds a middle dot and a space before the name, so "Cheese" is shown as "· Cheese".
            text = "· $name"
        }

        orderModificatorPrice.apply {
            // A null value is set as null text, which a TextView shows as empty.
            text = price
        }
    }
}
