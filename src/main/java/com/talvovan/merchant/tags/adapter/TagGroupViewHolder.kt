package com.talvovan.merchant.tags.adapter

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.util.extensions.addItemOffset
import com.talvovan.merchant.util.layoutManager.FixedLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.viewholders.FlexibleViewHolder
import androidx.core.view.isVisible

/**
 * Base holder for a row showing order tags in its own nested RecyclerView. The init block finds
 * that list by id, casts its existing layout manager to FixedLayoutManager (throwing if it is
 * another type), turns off auto-measure, attaches tagAdapter, adds spacing from argumentModifier
 * with a right offset of 8, and shares the given view pool between groups. After each layout pass
 * the manager calls hideItems, which hides the child at the index one past the last completely
 * visible position; setScrollEnabled switches the manager's scrolling.
 */
abstract class TagGroupViewHolder(
    view: View?,
    adapter: FlexibleAdapter<*>?,
    tagViewPool: RecyclerView.RecycledViewPool,
    @IdRes recyclerViewId: Int,
    argumentModifier: Int
) : FlexibleViewHolder(view, adapter) {

    val tagAdapter: FlexibleAdapter<TagItem> = FlexibleAdapter(emptyList(), null, true)

    private val layoutManager: FixedLayoutManager
    init {
        val recyclerView = itemView.findViewById<RecyclerView>(recyclerViewId)
        layoutManager = recyclerView.layoutManager as FixedLayoutManager
        configureLayoutManager(layoutManager)
        recyclerView.adapter = tagAdapter
        recyclerView.addItemDecoration(FlexibleItemDecoration(recyclerView.context).apply {
            addItemOffset(argumentModifier, right = 8)
        })
        recyclerView.setRecycledViewPool(tagViewPool)
    }

    fun setScrollEnabled(scrollEnabled: Boolean) {
        layoutManager.isScrollEnabled = scrollEnabled
    }

    private fun configureLayoutManager(layoutManager: FixedLayoutManager) {
        layoutManager.setAutoMeasureEnabled(false)
        layoutManager.onLayoutCompletedListener = ::hideItems
    }

    // Hides the child that follows the last position reported by the layout manager.
    private fun hideItems() {
        val lastIndex = tagAdapter.flexibleLayoutManager.findLastCompletelyVisibleItemPosition() + 1
        tagAdapter.recyclerView?.getChildAt(lastIndex)?.let { it.isVisible = false }
    }
}
