/*
 * Fills one addons category row: its name, the total count as a plural string, the count in the
 * stop list and short lists of subcategory and service names. Each line is hidden when it has
 * nothing to show. The divider depends on the adapter's item count and endless-scroll state, so it
 * is worked out again on each bind.
 */
package com.talvovan.merchant.screen.main.stoplist.addons.category

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.AddonSubcategory
import com.talvovan.merchant.data.model.entities.AddonsCategory
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_addon_category.*

class AddonCategoryViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>)
    : FlexibleViewHolder(containerView, adapter), LayoutContainer {

    // Shows the first two names and a "hidden count" suffix for the rest
    private fun formatSubcategoryNames(context: Context, list: List<AddonSubcategory>): String {
        // joinToString's default separator is ", ". For five entries a, b, c, d, e this gives "a,
        // b" plus ", " plus the hidden-count string for 3. For two entries there is no suffix, and
        // an empty list gives "".
        return list.take(2).joinToString { it.name } +
                if (list.size - 2 > 0) ", " + context.getString(R.string.addon_hided_count, list.size - 2) else ""
    }

    fun bindCategory(addon: AddonsCategory, position: Int) {

        val context = itemView.context

        addonHeader.text = addon.name
        // The total is passed twice: once to pick the plural form and once as the format argument
        // that puts the number into the text.
        addonItemCount.text = context.resources.getQuantityString(R.plurals.food_subcategory_count,
            addon.count.total,
            addon.count.total)

        // The text is set even when the count is zero, because the next line hides the view in
        // that case.
        addonItemHideCount.text = context.getString(R.string.food_subcategory_hide_count,
            addon.count.inStopList)
        addonItemHideCount.visibility = if (addon.count.inStopList != 0) View.VISIBLE else View.GONE

        // These are filled in even when empty; an empty list gives "", and the groups below are
        // hidden so nothing blank shows.
        addonCategories.text = formatSubcategoryNames(context, addon.subcategories)
        addonServices.text = formatSubcategoryNames(context, addon.services)

        addonServicesGroup.visibility = if (addon.services.isNotEmpty()) View.VISIBLE else View.GONE
        addonCategoriesGroup.visibility = if (addon.subcategories.isNotEmpty()) View.VISIBLE else View.GONE

        // The last row hides its divider unless more items can still be loaded
        addonDivider.visibility =
                if (mAdapter.itemCount - 1 == position && !mAdapter.isEndlessScrollEnabled) View.INVISIBLE else View.VISIBLE
    }
}
