/*
 * Tests the active-orders screen of the first place on a tall screen, so every group and card is
 * laid out without scrolling and the text search can reach them. Most tests start through
 * startAtActiveOrders, which logs in, chooses the place and opens active orders. They then act on
 * rows found by their text through OrderSteps. Refreshes come from three paths: reload after a
 * failed load, a local update broadcast, and a message handed to the messaging service. Server
 * state is changed through server.addOrder or the app's database before the screen is checked.
 */
package com.talvovan.merchant.screen.main.orderlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.mobileServices.google.GoogleMessagingService
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps.find
import com.talvovan.merchant.screen.main.orderlist.OrderSteps.waitFor
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The active orders of the chosen place (Arbat: two new orders, three cooking, one waiting for the
 * courier, one on the way; three notification cards), on a screen tall enough to show them all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderListTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun startAtActiveOrders(): Activity {
        // Waits for #1041, an order of the place, so the list has loaded before a test acts.
        val activity = LoginSteps.startAtMain()
        OrderSteps.choosePlace(activity)
        OrderSteps.openActiveOrders(activity)
        waitFor(activity, "#1041")
        return activity
    }

    @Test
    fun theChosenPlaceShowsItsShiftNotificationsAndOrderGroups() {
        val activity = startAtActiveOrders()

        // Covers the shift card, each notification card, and each group header with its count and
        // one of its orders.
        for (text in listOf("Shift is open", "Normal load, cooking 20 min", "New menu photos", "Orders are late",
                "Order waits for you", "New orders (2)", "#1042 · Take away", "Cooking (3)", "#1045", "On the way (1)", "#1047")) {
            // The text itself is the failure message, naming whichever one is missing.
            assertNotNull(text, find(activity, text))
        }
        assertFalse(activity.findViewById<View>(ViewIds.orderError).isShown)
        // A notification without an action still takes its style's colours.
        assertEquals(activity.getColor(R.color.colorNotificationDefaultTitle), find(activity, "New menu photos")!!.currentTextColor)

        // A collapsible group folds its orders away.
        OrderSteps.tapRow(activity, "Cooking (3)")
        OrderSteps.waitUntilGone(activity, "#1045")
        // Folding hides only that group's rows, so #1047, in the on-the-way group, stays.
        assertNotNull(find(activity, "#1047"))
    }

    @Test
    fun withoutAPlaceTheScreenAsksForOne() {
        val activity = startAtActiveOrders()

        // Row 0 is all points, which clears the chosen place.
        OrderSteps.choosePlace(activity, row = 0)

        AppHarness.waitUntil { activity.findViewById<TextView>(ViewIds.stub)?.isShown == true }
        assertEquals(activity.getString(R.string.empty_place_stub), activity.findViewById<TextView>(ViewIds.stub).text.toString())
        // The stub stands in for the list, so no order shows.
        assertTrue(find(activity, "#1041") == null)
    }

    @Test
    fun aLoadErrorShowsThePanelWhoseReloadLoadsAgain() {
        // Picks the place without opening active orders, so their first load runs against the
        // stopped server.
        val activity = LoginSteps.startAtMain()
        OrderSteps.choosePlace(activity)
        server.stop()

        OrderSteps.openActiveOrders(activity)
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.orderError)?.isShown == true }
        // The error panel shows in place of the list.
        assertFalse(activity.findViewById<View>(ViewIds.orderList).isShown)

        // The server is back (a fresh one, so the session is made again).
        server = AppHarness.startServer()
        TalvovanApp.appComponent.appDatabase.authenticate(LoginSteps.LOGIN, LoginSteps.PASSWORD).blockingGet()
        activity.findViewById<View>(ViewIds.reload).performClick()

        // The place's orders show again after reload.
        waitFor(activity, "#1041")
        assertFalse(activity.findViewById<View>(ViewIds.orderError).isShown)
    }

    @Test
    fun tappingAnOrderOpensItsDetails() {
        val activity = startAtActiveOrders()

        // tapRow clicks the whole row holding the matched text, not just the text view.
        OrderSteps.tapRow(activity, "#1043")

        waitFor(activity, "Order #1043")
        // The details screen shows its list of the order's information.
        assertNotNull(activity.findViewById<RecyclerView>(ViewIds.orderInfoList))
    }

    @Test
    fun aNotificationsButtonOpensTheOrderItNames() {
        val activity = startAtActiveOrders()

        // errorWidgetButton is the card's action button, and this card names order #1041.
        OrderSteps.row(activity, "Order waits for you").findViewById<View>(ViewIds.errorWidgetButton).performClick()

        waitFor(activity, "Order #1041")
    }

    @Test
    fun closingANotificationDeletesItOnTheServer() {
        val activity = startAtActiveOrders()

        // The close button removes the card from the list and deletes it on the server.
        OrderSteps.row(activity, "Order waits for you").findViewById<View>(ViewIds.widgetClose).performClick()
        OrderSteps.waitUntilGone(activity, "Order waits for you")

        // Loaded again from the server ("update" refreshes the list), it stays away; a card that
        // can't be deleted has no close button.
        server.addOrder("place-1")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("update"))
        waitFor(activity, "New orders (3)")
        assertTrue(find(activity, "Order waits for you") == null)
        // The card stays, but its close button is hidden.
        assertFalse(OrderSteps.row(activity, "Orders are late").findViewById<View>(ViewIds.widgetClose).isShown)
    }

    @Test
    fun aPushedMessageRefreshesTheListFromTheServer() {
        val activity = startAtActiveOrders()
        // addOrder returns an id with the ord- prefix, and the row shows # followed by the rest.
        val id = server.addOrder("place-1")

        push()

        waitFor(activity, "#" + id.removePrefix("ord-"))
        // The count rises from two to three after the push.
        assertNotNull(find(activity, "New orders (3)"))
    }

    @Test
    fun aPushedMessageRefreshesTheOpenOrder() {
        val activity = startAtActiveOrders()
        // The trailing separator matches the order row's own text, as in the "#1042 · Take away"
        // row.
        OrderSteps.tapRow(activity, "#1041 · ")
        // The decline button shows while the order waits to be accepted.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.orderDeclineButton)?.isShown == true }

        // Accepted elsewhere (another device of the place), then pushed.
        TalvovanApp.appComponent.appDatabase.acceptOrder("ord-1041", "20").blockingAwait()
        push()

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.orderDeclineButton)?.isShown == false }
        // Once refreshed, decline is hidden and the main button reads Ready.
        assertEquals("Ready", activity.findViewById<TextView>(ViewIds.orderAcceptButton).text.toString())
    }

    /** A message handed to the messaging service, as the push host would. */
    private fun push() {
        // Builds and creates the messaging service through Robolectric, as the system would.
        val service = Robolectric.buildService(GoogleMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("message", "New order") }))
        // Runs the main looper's queue, so work the service posts reaches the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
