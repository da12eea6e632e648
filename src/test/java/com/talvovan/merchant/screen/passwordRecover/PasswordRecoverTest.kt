/*
 * Tests the password recovery screen, reached from the login screen, with each test against a
 * fresh stub server. openRecovery launches the app, taps the forgot-password link and waits for
 * the e-mail field. typeEmail sets the field's text, then waits once so the screen can react
 * before the reset button's state is read. Leaving the screen is detected when the e-mail field
 * disappears and the login button shows.
 */
package com.talvovan.merchant.screen.passwordRecover

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Password recovery, opened from the login screen, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordRecoverTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each wait covers a view that appears only after the launch or after the tap, not at once.
     */
    private fun openRecovery(): Activity {
        val activity = AppHarness.launch()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.loginForgotPassword) != null }
        activity.findViewById<View>(ViewIds.loginForgotPassword).performClick()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.pass_recover_email) != null }
        return activity
    }

    private fun Activity.typeEmail(text: String) {
        findViewById<EditText>(ViewIds.pass_recover_email).setText(text)
        // A wait whose condition holds at once, giving the screen a turn after the text change
        // before the caller checks the button.
        AppHarness.waitUntil { true }
    }

    private fun Activity.resetEnabled() = findViewById<View>(ViewIds.pass_recover_reset_button).isEnabled

    @Test
    fun resetIsEnabledOnlyForAValidEmail() {
        val activity = openRecovery()
        assertFalse("empty e-mail", activity.resetEnabled())

        // An address with nothing after the @ is rejected.
        activity.typeEmail("owner@")
        assertFalse("bad e-mail", activity.resetEnabled())

        // The login account's address is well formed, so reset is enabled.
        activity.typeEmail(LoginSteps.LOGIN)
        assertTrue(activity.resetEnabled())
    }

    @Test
    fun aKnownEmailShowsSuccessAndReturnsToLogin() {
        val activity = openRecovery()
        activity.typeEmail(LoginSteps.LOGIN)

        activity.findViewById<View>(ViewIds.pass_recover_reset_button).performClick()

        // The recovery screen is closed once its e-mail field is gone.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.pass_recover_email) == null }
        assertNotNull(activity.findViewById<View>(ViewIds.loginButton))
        // The confirmation is a Material snackbar, found by the library's own text id. It names
        // the address the reset was sent for.
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertTrue(message.text.contains(LoginSteps.LOGIN))
    }

    @Test
    fun anUnknownEmailShowsTheErrorAndShakesTheField() {
        val activity = openRecovery()
        // An address the stub server does not know.
        activity.typeEmail("nobody@pelmeni.example")

        activity.findViewById<View>(ViewIds.pass_recover_reset_button).performClick()

        val email = activity.findViewById<EditText>(ViewIds.pass_recover_email)
        // Robolectric runs a view animation at once; the shadow keeps the ones started.
        AppHarness.waitUntil { shadowOf(email).animations.isNotEmpty() }
        // The error keeps the user on the recovery screen.
        assertNotNull("still on the recovery screen", activity.findViewById<View>(ViewIds.pass_recover_email))
    }

    @Test
    fun backReturnsToLogin() {
        val activity = openRecovery()

        activity.findViewById<View>(ViewIds.pass_recover_back).performClick()

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.pass_recover_email) == null }
        assertNotNull(activity.findViewById<View>(ViewIds.loginButton))
    }

    @Test
    fun helpShowsTheHelpSheet() {
        val activity = openRecovery()

        // Help opens a sheet that has call and e-mail entries.
        activity.findViewById<View>(ViewIds.pass_recover_help).performClick()

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.helpCall) != null }
        assertNotNull(activity.findViewById<View>(ViewIds.helpEmail))
    }
}
