/*
 * Tests the phone sheet opened from the details of active order #1043, once for the client and
 * once for the courier, against a fresh stub server. The number loads from the server and is shown
 * formatted. Calling starts an ACTION_CALL intent, which Robolectric records instead of dialing.
 */
package com.talvovan.merchant.screen.phoneDialog

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.screen.orderinfo.OrderInfoSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The client's and the courier's phone sheet, opened from an active order's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PhoneDialogTest {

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
    fun theClientsNumberLoadsFormattedAndCallCallsIt() {
        val activity = OrderInfoSteps.openActive("#1043", "Delivery by our courier")
        // ACTION_CALL needs the CALL_PHONE permission, so it is granted to the app before the
        // call.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        val call = Intent(Intent.ACTION_CALL, Uri.parse("tel:+79161234503"))
        // Registers an activity for exactly this intent, so the package manager can resolve the
        // call. The tel: URI must match the one the sheet sends.
        shadowOf(activity.packageManager).addResolveInfoForIntent(call, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                name = "Dialer"
                packageName = "com.example.dialer"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.dialer" }
            }
        })

        activity.findViewById<View>(ViewIds.orderInfoShowNumber).performClick()
        // The number is shown formatted for reading, while the intent dials the bare form.
        OrderSteps.waitFor(activity, "+7 (916) 123-45-03")
        assertEquals("Client: Vera", activity.findViewById<TextView>(ViewIds.phoneClientName).text.toString())
        activity.findViewById<View>(ViewIds.phoneCall).performClick()

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.phoneCall) == null }
        // nextStartedActivity returns the intent the activity started and removes it from
        // Robolectric's list.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, started.action)
        assertEquals("tel:+79161234503", started.dataString)
    }

    @Test
    fun theCouriersNumberLoadsAndCloseHidesTheSheet() {
        val activity = OrderInfoSteps.openActive("#1043", "Delivery by our courier")

        activity.findViewById<View>(ViewIds.courierShowNumber).performClick()
        OrderSteps.waitFor(activity, "+7 (903) 111-22-33")
        // The courier's sheet reuses the same name view, prefixed with whose number it is.
        assertEquals("Courier: Dmitry", activity.findViewById<TextView>(ViewIds.phoneClientName).text.toString())
        activity.findViewById<View>(ViewIds.phoneClose).performClick()

        // The sheet is gone once its number view leaves the hierarchy.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.phoneNumber) == null }
    }
}
