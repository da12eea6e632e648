package com.talvovan.merchant.screen.main.orderlist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Steps the tests of the active orders, shift status and history screens share, done as a user would.
 */
object OrderSteps {

    /** Opens the place selector and picks the place in [row] (row 0 is "all points"). */
    fun choosePlace(activity: Activity, row: Int = 1) {
        activity.findViewById<NavigationView>(ViewIds.navigation_drawer_container).menu
            .performIdentifierAction(R.id.menuPoint, 0)
        AppHarness.waitUntil {
            // The list's rows need a layout pass, which runs on the next frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.findViewById<RecyclerView>(ViewIds.list)?.findViewHolderForAdapterPosition(row) != null
        }
        activity.findViewById<RecyclerView>(ViewIds.list).findViewHolderForAdapterPosition(row)!!
            .itemView.performClick()
        AppHarness.waitUntil { (TalvovanApp.appComponent.localDataSource.place != null) == (row > 0) }
    }

    /** Taps a drawer entry and waits until the screen with [title] shows. */
    fun open(activity: Activity, menuId: Int, title: Int) {
        activity.findViewById<NavigationView>(ViewIds.navigation_drawer_container).menu
            .performIdentifierAction(menuId, 0)
        AppHarness.waitUntil {
            activity.findViewById<Toolbar>(ViewIds.mainToolbar).title?.toString() == activity.getString(title)
        }
    }

    fun openActiveOrders(activity: Activity) = open(activity, R.id.menuActiveOrders, R.string.nav_active_orders)

    /** The shown text view whose text contains [text], after the lists' layout passes (next frames). */
    fun find(activity: Activity, text: String): TextView? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun walk(v: View): TextView? {
            if (!v.isShown) return null
            if (v is TextView && v.text.contains(text)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(activity.window.decorView)
    }

    fun waitFor(activity: Activity, text: String) = AppHarness.waitUntil { find(activity, text) != null }

    fun waitUntilGone(activity: Activity, text: String) = AppHarness.waitUntil { find(activity, text) == null }

    /** The list row that shows [text]. */
    fun row(activity: Activity, text: String): View {
        waitFor(activity, text)
        var row: View = find(activity, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    fun tapRow(activity: Activity, text: String) = row(activity, text).performClick()
}
