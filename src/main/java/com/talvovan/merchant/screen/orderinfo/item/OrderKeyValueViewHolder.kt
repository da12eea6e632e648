/*
 * Writes an OrderKeyValue's key and value into the two text views of the values row.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.data.model.entities.OrderKeyValue
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_structure_values.*

class OrderKeyValueViewHolder(private val view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) :
    FlexibleViewHolder(view, adapter), LayoutContainer {

    // The synthetic properties orderStructureValueKey and orderStructureValue are looked up inside
    // this view.
    override val containerView: View?
        get() = view

    // The key and the value each go into their own text view. Neither view has its visibility
    // changed here.
    fun bindKeyValue(orderKeyValue: OrderKeyValue) {
        orderStructureValueKey.apply {
            text = orderKeyValue.key
        }

        orderStructureValue.apply {
            text = orderKeyValue.value
        }
    }
}
