/*
 * Drives an order's details screen through Robolectric against a stub server, which each test
 * starts fresh and stops afterwards. Tests reach the screen through OrderInfoSteps, which logs in
 * and taps rows. They then act on real views by id and wait on the harness until the expected text
 * appears. Changes made outside the screen go straight to the app database through the elsewhere
 * helper, so a later action, refresh or broadcast meets an order that has moved on. The accept
 * button's label names the next step an order offers, so a changed label is how the tests see a
 * reload.
 */
package com.talvovan.merchant.screen.orderinfo

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import androidx.appcompat.widget.Toolbar
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalTime

/**
 * An order's details, opened from the history or the active orders, against the stub server.
 * The screen is tall so that every row of the details is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrderInfoTest {

    /**
     * Set before each test and stopped after it. The load-error test replaces it with a new
     * server, so tearDown stops whichever one is current.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aFinishedOrderFromTheHistoryShowsItsResultInfoItemsAndTotals() {
        // The history is the first section after login, so no place has to be chosen to reach this
        // order.
        val activity = OrderInfoSteps.openFromHistory("#1049")

        assertEquals("Order #1049", activity.findViewById<Toolbar>(ViewIds.mainToolbar).title.toString())
        val texts = AppHarness.texts(activity)
        // Each expected text only has to be a substring of some shown text, so rows that carry
        // more words still pass. The failure message lists every text found. The total uses
        // non-breaking spaces between digit groups.
        for (text in listOf(
            "Order completed", "Delivered", "Hot and fast, thank you!",          // result and review
            "Delivery by our courier", "Call on arrival", "Anna", "Dmitry",      // info card
            "Siberian pelmeni", "Sauce", "Sour cream", "Borscht",                 // items
            "Total", "1\u00a0629\u00a0₽"                                          // totals
        )) assertTrue("$text in $texts", texts.any { it.contains(text) })
        // A finished order offers no action.
        assertFalse(activity.findViewById<View>(ViewIds.orderInfoButtonsGroup).isShown)
    }

    /**
     * Buttons are looked up as TextView so their label can be read; a Button is a TextView.
     */
    private fun android.app.Activity.button(id: Int) = findViewById<TextView>(id)

    /** Another device acts on the order: the stub's state changes behind the screen. */
    private fun elsewhere(orderId: String, type: OrderActionType) =
        TalvovanApp.appComponent.appDatabase.performOrderAction(orderId, type).blockingAwait()

    @Test
    fun anActionWithoutAlertIsSentAtOnceWithItsLoaderAndTheOrderReloads() {
        val activity = OrderInfoSteps.openActive("#1046", "Delivery by our courier")
        val accept = activity.button(ViewIds.orderAcceptButton)
        // The accept button's label is the action it will send for the order's current state.
        assertEquals("Handed to the courier", accept.text.toString())

        accept.performClick()

        // The cast holds because the layout uses CircularProgressButton. Its isLoading is true
        // from startAnimation until revertAnimation.
        assertTrue((accept as CircularProgressButton).isLoading)
        assertFalse(accept.isEnabled)
        // While the request runs, both the accept and the decline buttons are disabled.
        assertFalse(activity.button(ViewIds.orderDeclineButton).isEnabled)
        // The stub moved the order on; the reloaded order offers its next step.
        AppHarness.waitUntil { accept.text.toString() == "Delivered" }
        // After the reload the button is enabled again and its spinner is gone.
        assertTrue(accept.isEnabled)
        assertFalse(accept.isLoading)
    }

    @Test
    fun aFailedActionShowsTheServersMessageAndGivesTheButtonsBack() {
        val activity = OrderInfoSteps.openActive("#1046", "Delivery by our courier")
        // Moves #1046 to on the way before the tap, so the server refuses the step the screen
        // still offers.
        elsewhere("ord-1046", OrderActionType.ON_WAY)

        activity.button(ViewIds.orderAcceptButton).performClick()

        // The refusal text comes from the server and is shown on screen as it is.
        OrderSteps.waitFor(activity, "Order #1046 can't be set to on the way now")
        // Looked up again after the failure. The label still names the refused step, and the
        // button is enabled again.
        val accept = activity.button(ViewIds.orderAcceptButton)
        assertEquals("Handed to the courier", accept.text.toString())
        assertTrue(accept.isEnabled)
    }

    @Test
    fun theConfirmDialogCancelsOrSendsTheActionThenTheOrderReloads() {
        // Order #1043 is in a state whose action asks for confirmation first.
        val activity = OrderInfoSteps.openActive("#1043", "Delivery by our courier")
        val accept = activity.button(ViewIds.orderAcceptButton)
        assertEquals("Ready", accept.text.toString())

        accept.performClick()
        OrderSteps.waitFor(activity, "Is order #1043 ready?")
        // Declining the dialog sends nothing, so the label stays Ready.
        activity.findViewById<View>(ViewIds.plainDecline).performClick()
        // The dialog counts as closed once its accept view is no longer in the hierarchy.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.plainAccept) == null }
        assertEquals("Ready", accept.text.toString())

        accept.performClick()
        OrderSteps.waitFor(activity, "Is order #1043 ready?")
        // Confirming sends the action, and after the reload the label moves to the next step.
        activity.findViewById<View>(ViewIds.plainAccept).performClick()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.plainAccept) == null }
        AppHarness.waitUntil { accept.text.toString() == "Handed to the courier" }
    }

    @Test
    fun acceptingStepsThroughTheCookingTimesAndSendsTheChosenOne() {
        // Accepting order #1041 first asks for a cooking time.
        val activity = OrderInfoSteps.openActive("#1041", "Delivery by our courier")
        // This is an exact match on a whole text, unlike the substring checks in the history test.
        assertTrue(AppHarness.texts(activity).contains("Courier pays"))
        activity.button(ViewIds.orderAcceptButton).performClick()
        OrderSteps.waitFor(activity, "How long will it take?")
        val value = activity.button(ViewIds.estimationValue)
        val minus = activity.findViewById<View>(ViewIds.estimationReduce)
        val plus = activity.findViewById<View>(ViewIds.estimationEnlarge)
        // The picker starts at the shortest time, so the reduce control is disabled.
        assertEquals("20 min", value.text.toString())
        assertFalse(minus.isEnabled)

        plus.performClick()
        plus.performClick()
        // Two steps up from 20 reach 50, the longest time, so the choices are 20, 35 and 50 and
        // enlarge is now disabled.
        assertEquals("50 min", value.text.toString())
        assertFalse(plus.isEnabled)
        minus.performClick()
        assertEquals("35 min", value.text.toString())
        // Removing the "ready by " prefix leaves only the time, in a form LocalTime.parse accepts.
        val due = LocalTime.parse(activity.button(ViewIds.estimationSubValue).text.toString().removePrefix("ready by "))
        activity.findViewById<View>(ViewIds.estimationAccept).performClick()

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.estimationAccept) == null }
        AppHarness.waitUntil { activity.button(ViewIds.orderAcceptButton).text.toString() == "Ready" }
        val texts = AppHarness.texts(activity)
        // The shown time may be one minute later than the hint read before sending, because the
        // minute can turn in between, so either value passes.
        assertTrue(texts.toString(), "Ready by $due" in texts || "Ready by ${due.plusMinutes(1)}" in texts)
    }

    @Test
    fun decliningTakesAReasonAndItsCommentThenTheOrderShowsItsResult() {
        val activity = OrderInfoSteps.openActive("#1041", "Delivery by our courier")
        activity.button(ViewIds.orderDeclineButton).performClick()
        OrderSteps.waitFor(activity, "Decline order #1041?")
        val accept = activity.findViewById<View>(ViewIds.radioAccept)
        val comment = activity.findViewById<EditText>(ViewIds.radioComment)
        // Decline stays disabled, and the comment field stays hidden, until a reason is chosen.
        assertFalse(accept.isEnabled)
        assertFalse(comment.isShown)

        // Reasons are rows picked by their text. This reason shows the comment field and enables
        // decline.
        OrderSteps.tapRow(activity, "Out of ingredients")
        assertTrue(accept.isEnabled)
        comment.setText("no dough")
        accept.performClick()

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.radioAccept) == null }
        OrderSteps.waitFor(activity, "Order declined")
        // The result text joins the reason and the comment with colons.
        assertTrue(AppHarness.texts(activity).contains("Declined: Out of ingredients: no dough"))
        // A declined order, like a finished one, offers no actions.
        assertFalse(activity.findViewById<View>(ViewIds.orderInfoButtonsGroup).isShown)
    }

    @Test
    fun aRequiredCommentLeftEmptyKeepsDeclineDisabled() {
        val activity = OrderInfoSteps.openActive("#1042", "Take away")
        activity.button(ViewIds.orderDeclineButton).performClick()
        OrderSteps.waitFor(activity, "Decline order #1042?")
        val accept = activity.findViewById<View>(ViewIds.radioAccept)
        val comment = activity.findViewById<EditText>(ViewIds.radioComment)

        // Other reason needs a comment: the field appears, and decline stays disabled while the
        // field is empty.
        OrderSteps.tapRow(activity, "Other reason")
        assertTrue(comment.isShown)
        assertFalse(accept.isEnabled)
        // Text made only of spaces counts as empty.
        comment.setText("   ")
        assertFalse(accept.isEnabled)
        comment.setText("closing early")
        assertTrue(accept.isEnabled)
        // A reason that takes no comment hides the field and needs nothing more.
        comment.setText("")
        // The field was cleared first, so decline being enabled here comes from the reason itself
        // and not from leftover text.
        OrderSteps.tapRow(activity, "Kitchen is overloaded")
        assertFalse(comment.isShown)
        assertTrue(accept.isEnabled)
    }

    @Test
    fun aFailedLoadShowsTheErrorBlockWhoseReloadBringsTheOrderBack() {
        // An order not loaded before, so no cached answer stands in for the server.
        val activity = OrderInfoSteps.showActive()
        // Waiting for the row first makes sure the list has loaded before the server goes down.
        OrderSteps.waitFor(activity, "#1044 · Delivery")
        // With the server stopped, the request for the details fails.
        server.stop()
        OrderSteps.tapRow(activity, "#1044 · Delivery")
        // The ?. covers the moment before the error view is in the hierarchy.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.orderInfoLoadError)?.isShown == true }

        // The server is back (a fresh one, so the session is made again).
        server = AppHarness.startServer()
        // blockingGet holds the test until the new session exists, so the reload that follows runs
        // with it.
        TalvovanApp.appComponent.appDatabase.authenticate(LoginSteps.LOGIN, LoginSteps.PASSWORD).blockingGet()
        // The error block's reload button asks for the order again.
        activity.findViewById<View>(ViewIds.reload).performClick()
        OrderSteps.waitFor(activity, "Order #1044")
        // The error block is hidden once the order is shown.
        assertFalse(activity.findViewById<View>(ViewIds.orderInfoLoadError).isShown)
    }

    @Test
    fun pullToRefreshShowsTheOrderAsTheServerNowHoldsIt() {
        val activity = OrderInfoSteps.openActive("#1043", "Delivery by our courier")
        // The order is moved to ready outside the screen, so only a fresh load shows its next
        // step.
        elsewhere("ord-1043", OrderActionType.READY)

        // The swipe's listener, as the layout calls it at the end of a pull.
        val refresh = activity.findViewById<SwipeRefreshLayout>(ViewIds.orderInfoRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Calling the listener directly skips the layout's own pull handling, so the indicator is
        // on only if the screen's listener turns it on.
        assertTrue(refresh.isRefreshing)

        AppHarness.waitUntil { activity.button(ViewIds.orderAcceptButton).text.toString() == "Handed to the courier" }
        // The indicator turns off once the new state of the order has loaded.
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun theUpdateBroadcastReloadsTheOpenOrder() {
        val activity = OrderInfoSteps.openActive("#1043", "Delivery by our courier")
        elsewhere("ord-1043", OrderActionType.READY)

        // The intent carries only the action "update". The screen reloads only if it is registered
        // for that action on the local broadcast manager.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("update"))

        AppHarness.waitUntil { activity.button(ViewIds.orderAcceptButton).text.toString() == "Handed to the courier" }
    }
}
