package com.talvovan.merchant.screen.main.stoplist.addons.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.AddonsCategory
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.h.c
import eu.davidea.flexibleadapter.h.h_2

/**
 * Holds one AddonsCategory; position is handed to the holder so it can tell whether this row is
 * the last.
 */
class AddonCategoryItem(private val addon: AddonsCategory) : c<AddonCategoryViewHolder>() {

    override fun d() = R.layout.item_addon_category

    override fun j(view: View, adapter: FlexibleAdapter<h_2<RecyclerView.d0>>): AddonCategoryViewHolder {
        return AddonCategoryViewHolder(view, adapter)
    }

    override fun n(
        adapter: FlexibleAdapter<h_2<RecyclerView.d0>>,
        holder: AddonCategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindCategory(addon, position)
    }

    fun getAddon() = addon

    /**
     * Two items are equal when their wrapped categories are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is AddonCategoryItem && other.addon == addon
    }
}
