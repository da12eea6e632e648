/*
 * Tests the order history list against the stub server. Each test logs in with no place chosen and
 * waits for the newest order. It then scrolls, stops and restarts the server, or picks a place,
 * and checks what the list shows. Paging is exercised by repeatedly scrolling to the last adapter
 * position until a later order or the retry text appears. That covers both a successful next-page
 * load and its retry after a failure. A new StubServer starts for each test and the current one
 * stops after it.
 */
package com.talvovan.merchant.screen.main.orderhistory

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps.find
import com.talvovan.merchant.screen.main.orderlist.OrderSteps.waitFor
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order history, which opens at the start while no place is chosen: twelve finished orders of
 * all places over six days (#1049 newest, #1060 oldest), ten a page.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun startAtHistory(): Activity {
        // With no place chosen, history is the screen that opens. #1049, the newest order, marks
        // the first page as loaded.
        val activity = LoginSteps.startAtMain()
        waitFor(activity, "#1049")
        return activity
    }

    /** Scrolls the list to its end until [text] shows. */
    private fun scrollToEndUntil(activity: Activity, text: String) = AppHarness.waitUntil {
        // Looked up again on each attempt, because a loaded page grows the adapter, and the next
        // scroll then reaches further.
        val list = activity.findViewById<RecyclerView>(ViewIds.orderList)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        find(activity, text) != null
    }

    @Test
    fun finishedOrdersShowUnderTheirDates() {
        val activity = startAtHistory()

        // The first page's orders sit under a Today or a Yesterday heading, and either one passes.
        assertNotNull(find(activity, "Today, ") ?: find(activity, "Yesterday, "))
        // A rouble amount shows, so order prices are formatted.
        assertNotNull(find(activity, "₽"))
        // #1060, the oldest of twelve, is eleventh and lies past the first page of ten.
        assertTrue(find(activity, "#1060") == null)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val activity = startAtHistory()

        // #1060 is only on the second page, so its showing proves the next page loaded.
        scrollToEndUntil(activity, "#1060")
    }

    @Test
    fun aFailedPageOffersARetryThatLoadsItAgain() {
        val activity = startAtHistory()
        // Stopped after the first page, so only the next page's load fails.
        server.stop()

        // Scrolling starts the page load, which fails and leaves the retry text in the list.
        scrollToEndUntil(activity, activity.getString(R.string.orders_retry))

        // The server is back (a fresh one, so the session is made again).
        server = AppHarness.startServer()
        TalvovanApp.appComponent.appDatabase.authenticate(LoginSteps.LOGIN, LoginSteps.PASSWORD).blockingGet()
        // Retry loads the failed page again, and #1060 then shows.
        activity.findViewById<View>(ViewIds.loadRetry).performClick()
        scrollToEndUntil(activity, "#1060")
    }

    @Test
    fun aPlaceWithoutFinishedOrdersShowsTheEmptyState() {
        val activity = startAtHistory()
        // Row 4 is the fourth place, after the all-points row, and the test expects it to have no
        // finished orders.
        OrderSteps.choosePlace(activity, row = 4)

        // Leaving for active orders and coming back opens history anew for the chosen place.
        OrderSteps.openActiveOrders(activity)
        OrderSteps.open(activity, R.id.menuHistory, R.string.nav_history)

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.orderPlaceholder)?.isShown == true }
        // The empty state replaces the list rather than showing over it.
        assertFalse(activity.findViewById<View>(ViewIds.orderList).isShown)
    }

    @Test
    fun aFailedLoadShowsTheErrorWhoseReloadLoadsAgain() {
        val activity = startAtHistory()
        OrderSteps.choosePlace(activity)
        OrderSteps.openActiveOrders(activity)
        // Stopped while active orders shows, so history's own load is the one that fails.
        server.stop()

        OrderSteps.open(activity, R.id.menuHistory, R.string.nav_history)
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.orderError)?.isShown == true }

        server = AppHarness.startServer()
        TalvovanApp.appComponent.appDatabase.authenticate(LoginSteps.LOGIN, LoginSteps.PASSWORD).blockingGet()
        activity.findViewById<View>(ViewIds.reload).performClick()

        // Only the chosen place's orders now.
        waitFor(activity, "#1049")
        assertFalse(activity.findViewById<View>(ViewIds.orderError).isShown)
        // #1059 must appear after scrolling, while #1052 stays absent, which shows the list is
        // limited to the chosen place.
        scrollToEndUntil(activity, "#1059")
        assertTrue(find(activity, "#1052") == null)
    }

    @Test
    fun tappingAnOrderOpensItsDetails() {
        val activity = startAtHistory()

        OrderSteps.tapRow(activity, "#1049")

        // The details screen's title names the order.
        waitFor(activity, "Order #1049")
    }
}
