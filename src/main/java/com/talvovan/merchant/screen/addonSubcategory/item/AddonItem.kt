/*
 * Wraps one addon as a FlexibleAdapter list row. The adapter asks it for the item_addon layout and
 * has it create an AddonViewHolder. On bind it passes the addon and the status-tap callback to
 * that holder. It also answers stop-list filtering, and its identity checks go by addon id.
 */
package com.talvovan.merchant.screen.addonSubcategory.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.AddonInfo
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.screen.main.stoplist.StopListFilter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible

class AddonItem(
        val addon: AddonInfo,
        private val onStatusChangePressed: (AddonInfo) -> Unit
) : AbstractFlexibleItem<AddonViewHolder>(), IFilterable<StopListFilter> {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: AddonViewHolder, position: Int, payloads: MutableList<Any>?
    ) {
        holder.bind(addon, onStatusChangePressed)
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): AddonViewHolder {
        return AddonViewHolder(view, adapter)
    }

    override fun filter(constraint: StopListFilter) = when (constraint) {
        StopListFilter.ALL -> true
        // IN_STOP_LIST keeps every addon whose status is anything other than AVAILABLE, so any
        // non-available status counts as stopped.
        StopListFilter.IN_STOP_LIST -> addon.status != DishStatus.AVAILABLE
    }

    /**
     * Equality and hash use only the id, so two items for the same addon with a changed status or
     * price count as the same row.
     */
    override fun equals(other: Any?) = other is AddonItem && other.addon.id == addon.id

    override fun hashCode() = addon.id.hashCode()

    override fun getLayoutRes() = R.layout.item_addon

    companion object {
        /**
         * Payload of an update that changes only the addon's status.
         */
        const val STATUS_PAYLOAD = "STATUS_PAYLOAD"
    }

}
