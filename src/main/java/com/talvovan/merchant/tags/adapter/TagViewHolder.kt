/*
 * Plain FlexibleViewHolder for tag items, adding nothing, because TagItem sets text and colors
 * directly on itemView.
 */
package com.talvovan.merchant.tags.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TagViewHolder(
    view: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(view, adapter)
