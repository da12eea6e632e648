package com.talvovan.merchant.screen.orderinfo

import android.app.Activity
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps

/**
 * Opening an order's details as a user does: from the history (the section shown after logging
 * in) or, with the first place chosen, from the active orders.
 */
object OrderInfoSteps {

    /** Logs in and opens the history's order [number] ("#1049"); waits for its title. */
    fun openFromHistory(number: String): Activity {
        val activity = LoginSteps.startAtMain()
        OrderSteps.tapRow(activity, number)
        OrderSteps.waitFor(activity, "Order $number")
        return activity
    }

    /** Logs in, chooses the first place and shows its active orders. */
    fun showActive(): Activity {
        val activity = LoginSteps.startAtMain()
        OrderSteps.choosePlace(activity)
        OrderSteps.openActiveOrders(activity)
        return activity
    }

    /** From the active orders, opens the order whose row reads "#1043 · [title]". */
    fun openActive(number: String, title: String): Activity {
        val activity = showActive()
        OrderSteps.tapRow(activity, "$number · $title")
        OrderSteps.waitFor(activity, "Order $number")
        return activity
    }
}
