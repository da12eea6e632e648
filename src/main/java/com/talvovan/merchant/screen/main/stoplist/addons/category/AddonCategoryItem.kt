/*
 * Wraps one addons category as a list row for a FlexibleAdapter, which inflates
 * item_addon_category, creates an AddonCategoryViewHolder and hands it the wrapped category and
 * row position to draw.
 */
package com.talvovan.merchant.screen.main.stoplist.addons.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.AddonsCategory
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class AddonCategoryItem(private val addon: AddonsCategory) : AbstractFlexibleItem<AddonCategoryViewHolder>() {

    override fun getLayoutRes() = R.layout.item_addon_category

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): AddonCategoryViewHolder {
        return AddonCategoryViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: AddonCategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Payloads are ignored, so every bind, full or partial, redraws the whole row from the
        // category.
        holder.bindCategory(addon, position)
    }

    fun getAddon() = addon

    override fun equals(other: Any?): Boolean {
        // Two items are equal when they wrap equal AddonsCategory values, as that type's equals
        // decides; the adapter then treats them as the same row.
        return other is AddonCategoryItem && other.addon == addon
    }
}
