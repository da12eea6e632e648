/*
 * Tests the shift status dialog for the first place's active orders against a fresh stub server.
 * openTheDialog logs in, chooses the place and opens the active orders. It then taps either the
 * shift card or the late orders notification and waits until the current load is checked. Each
 * test picks a load, plus a duration for any load other than normal. It then confirms or dismisses
 * the dialog and reads the result back from the reloaded list.
 */
package com.talvovan.merchant.screen.shiftStatusDialog

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps.find
import com.talvovan.merchant.screen.main.orderlist.OrderSteps.waitFor
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shift status dialog, opened from the active orders' shift card (Arbat: normal load,
 * cooking 20/35/50 min, durations 15, 30, 60, 120 min or to the end of the shift).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ShiftStatusTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the dialog from the shift card, or from the late orders notification's button. */
    private fun openTheDialog(fromNotification: Boolean = false): Activity {
        val activity = LoginSteps.startAtMain()
        OrderSteps.choosePlace(activity)
        OrderSteps.openActiveOrders(activity)
        if (fromNotification) {
            // The notification row is found by its text, and the button inside it is tapped rather
            // than the row itself.
            OrderSteps.row(activity, "Orders are late").findViewById<View>(ViewIds.errorWidgetButton).performClick()
        } else {
            OrderSteps.tapRow(activity, "Shift is open")
        }
        // The workload has come when its state is checked.
        AppHarness.waitUntil { activity.findViewById<RadioGroup>(ViewIds.shiftRadioGroup)?.checkedRadioButtonId ?: -1 != -1 }
        return activity
    }

    @Test
    fun aBusierLoadForADurationGoesToTheServerAndTheListShowsIt() {
        val activity = openTheDialog()
        // The place starts at normal load.
        assertEquals(ViewIds.shiftStatusNormal, activity.findViewById<RadioGroup>(ViewIds.shiftRadioGroup).checkedRadioButtonId)

        activity.findViewById<View>(ViewIds.shiftStatusHigh).performClick()
        // Choosing any load other than normal shows the durations.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.shiftDurationRadioGroup).isShown }
        val durations = activity.findViewById<RadioGroup>(ViewIds.shiftDurationRadioGroup)
        // There are five choices: 15, 30, 60 and 120 minutes, and the end of the shift.
        assertEquals(5, durations.childCount)
        durations.getChildAt(2).performClick() // 1 hour
        activity.findViewById<View>(ViewIds.ok).performClick()

        // The dialog closes and the list, loaded again, shows the new load.
        OrderSteps.waitUntilGone(activity, activity.getString(R.string.shift_status_header))
        waitFor(activity, "High load until")
        // With high load, the list shows the place's longest cooking time.
        assertNotNull(find(activity, "cooking 50 min"))
    }

    @Test
    fun pauseToTheShiftsEndThenNormalWhichNeedsNoDuration() {
        val activity = openTheDialog()
        activity.findViewById<View>(ViewIds.shiftStatusPause).performClick()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.shiftDurationRadioGroup).isShown }
        // The last duration is the end of the shift.
        activity.findViewById<RadioGroup>(ViewIds.shiftDurationRadioGroup).let { it.getChildAt(it.childCount - 1).performClick() }
        activity.findViewById<View>(ViewIds.ok).performClick()
        waitFor(activity, "Orders paused")

        OrderSteps.tapRow(activity, "Shift is open")
        // When reopened, the dialog shows the pause the server now holds.
        AppHarness.waitUntil { activity.findViewById<RadioButton>(ViewIds.shiftStatusPause)?.isChecked == true }
        activity.findViewById<View>(ViewIds.shiftStatusNormal).performClick()
        shadowIdle()
        // Normal load hides the durations.
        assertTrue(!activity.findViewById<View>(ViewIds.shiftDurationRadioGroup).isShown)
        activity.findViewById<View>(ViewIds.ok).performClick()

        // Back at normal, the shift card shows the shortest cooking time.
        waitFor(activity, "Normal load, cooking 20 min")
    }

    @Test
    fun cancelKeepsTheLoad() {
        val activity = openTheDialog(fromNotification = true)
        // A different load is picked here but never sent.
        activity.findViewById<View>(ViewIds.shiftStatusMedium).performClick()

        activity.findViewById<View>(ViewIds.dismiss).performClick()

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.shiftRadioGroup) == null }
        // Loaded again from the server: still the normal load.
        OrderSteps.open(activity, R.id.menuHistory, R.string.nav_history)
        OrderSteps.openActiveOrders(activity)
        waitFor(activity, "Normal load, cooking 20 min")
    }

    /**
     * A wait whose condition holds at once. It gives the screen a turn after a click before a
     * check.
     */
    private fun shadowIdle() = AppHarness.waitUntil { true }
}
