package com.talvovan.merchant.screen.orderinfo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.screen.login.LoginSteps
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Opening an order's details as a user does: from the history (the section shown after logging
 * in) or, with the first place chosen, from the active orders.
 */
object OrderInfoSteps {

    /** Lets the lists lay out their rows, which happens on the next frames. */
    fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The shown view (or its nearest shown ancestor's child of a list) holding this text. */
    fun find(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun waitFor(activity: Activity, text: String): View {
        var found: View? = null
        AppHarness.waitUntil { frame(); find(activity.window.decorView, text)?.also { found = it } != null }
        return found!!
    }

    /** Taps the row of the list [listId] that shows [text]. */
    fun tapRow(activity: Activity, listId: Int, text: String) {
        var row: View = waitFor(activity, text)
        while ((row.parent as View).id != listId) row = row.parent as View
        row.performClick()
    }

    /** Logs in and opens the history's order [number] ("#1049"); waits for its title. */
    fun openFromHistory(number: String): Activity {
        val activity = LoginSteps.startAtMain()
        tapRow(activity, ViewIds.orderList, number)
        waitFor(activity, "Order $number")
        return activity
    }

    /** Logs in, chooses the first place and shows its active orders. */
    fun showActive(): Activity {
        val activity = LoginSteps.startAtMain()
        val menu = activity.findViewById<NavigationView>(ViewIds.navigation_drawer_container).menu
        menu.performIdentifierAction(R.id.menuPoint, 0)
        tapRow(activity, ViewIds.list, "Arbat St, 12")
        AppHarness.waitUntil { TalvovanApp.appComponent.localDataSource.place != null }
        menu.performIdentifierAction(R.id.menuActiveOrders, 0)
        return activity
    }

    /** From the active orders, opens the order whose row reads "#1043 · [title]". */
    fun openActive(number: String, title: String): Activity {
        val activity = showActive()
        tapRow(activity, ViewIds.orderList, "$number · $title")
        waitFor(activity, "Order $number")
        return activity
    }
}
