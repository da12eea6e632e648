/*
 * Supplies the stop-list pager's pages and tab titles by position: index 0 is the dish-category
 * page and index 1 the addons page. Each page controller is created lazily on first use. It
 * becomes root of that page's router only when the router has none, so binding a page again keeps
 * its existing controller.
 */
package com.talvovan.merchant.screen.main.stoplist

import android.content.Context
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.talvovan.merchant.R
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.screen.main.stoplist.addons.AddonsController
import com.talvovan.merchant.screen.main.stoplist.dishCategory.DishCategoryController
import com.talvovan.merchant.util.adapter.BaseControllerViewHolder
import com.talvovan.merchant.util.adapter.ControllerViewHolder

class StopListPagerAdapter(context: Context, host: Controller) : BaseControllerViewHolder(host) {

    private val titles = listOf(
            context.getString(R.string.tab_food),
            context.getString(R.string.tab_addons)
    )

    /**
     * Must match titles in length and order: getItemCount counts only this list, while
     * getPageTitle indexes titles by the same position.
     */
    private val pageFactories = listOf<Lazy<BaseController>>(
            lazy { DishCategoryController() },
            lazy { AddonsController() }
    )

    override fun getItemCount(): Int {
        return pageFactories.size
    }

    override fun attachPage(router: Router, position: Int) {
        if (!router.hasRootController()) {
            // Any position other than 0 or 1 throws from the list lookup.
            val controller = pageFactories[position]
            router.setRoot(RouterTransaction.with(controller.value))
        }
    }

    fun getPageTitle(position: Int): String {
        return titles[position]
    }

    /**
     * Overridden to do nothing when a page view leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: ControllerViewHolder) = Unit

}
