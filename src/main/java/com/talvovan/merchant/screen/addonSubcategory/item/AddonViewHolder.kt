/*
 * Shows one addon row from AddonInfo: the name, the price formatted by toRoubles, and a status
 * label whose text and color come from resource ids carried by the status. Tapping the label sends
 * the bound addon back through the callback.
 */
package com.talvovan.merchant.screen.addonSubcategory.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.data.model.entities.AddonInfo
import com.talvovan.merchant.util.extensions.toRoubles
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_addon.*

class AddonViewHolder(
        override val containerView: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(containerView, adapter), LayoutContainer {

    fun bind(addon: AddonInfo, onStatusChangePressed: (AddonInfo) -> Unit) {
        val context = itemView.context

        addonName.text = addon.name
        addonPrice.text = addon.price.toRoubles()

        addonStatus.text = context.getString(addon.status.title)
        addonStatus.setTextColor(ContextCompat.getColor(context, addon.status.color))
        // The listener is set again on every bind, so a recycled row reports the addon it
        // currently shows, not an earlier one.
        addonStatus.setOnClickListener {
            onStatusChangePressed(addon)
        }
    }

}
