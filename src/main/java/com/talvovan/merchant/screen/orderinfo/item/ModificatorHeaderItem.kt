/*
 * Turns one modificator group name into a heading row in the order list. The adapter inflates the
 * header layout from getLayoutRes, createViewHolder wraps it in a ModificatorHeaderViewHolder, and
 * bindViewHolder hands that holder the name.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ModificatorHeaderItem(private val modificatorName: String): AbstractFlexibleItem<ModificatorHeaderViewHolder>() {
    override fun equals(other: Any?): Boolean {
        // Equality rests on the name alone, so two headers with the same name count as equal;
        // hashCode uses the same string to match.
        return other is ModificatorHeaderItem && other.modificatorName == modificatorName
    }

    override fun hashCode(): Int = modificatorName.hashCode()

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ModificatorHeaderViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bindModificatorHeader(modificatorName)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ModificatorHeaderViewHolder {
        return ModificatorHeaderViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_order_structure_modificator_header
    }
}
