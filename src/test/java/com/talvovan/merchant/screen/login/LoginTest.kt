/*
 * Drives the login screen as a user would: each test starts the app logged out against a fresh
 * stub server and waits for the login button. The tests cover when the button is enabled, a
 * successful login that stores a token and replaces the login screen with the drawer, and a wrong
 * password that shakes both fields and shows a snackbar. They also cover the password eye, the
 * support and help links, which need the merchant context loaded without a session, and a logout
 * the server refuses, which must still end on the login screen with the token cleared.
 */
package com.talvovan.merchant.screen.login

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login screen's jobs, from the app's start (logged out) against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * This can be replaced during a test, so tearDown stops whichever server is current.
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

    /**
     * With no session stored, the start ends on the login screen, whose button marks it as ready.
     */
    private fun startAtLogin(): Activity {
        val activity = AppHarness.launch()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.loginButton) != null }
        return activity
    }

    /**
     * Sets the text, then goes through AppHarness.waitUntil with a condition that already holds,
     * as the other steps do before the next check.
     */
    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        AppHarness.waitUntil { true }
    }

    private fun Activity.loginEnabled() = findViewById<View>(ViewIds.loginButton).isEnabled

    @Test
    fun theButtonIsEnabledOnlyForAValidForm() {
        val activity = startAtLogin()
        // Neither field has text yet.
        assertFalse("empty fields", activity.loginEnabled())

        // "owner" is not an e-mail address, so the button stays disabled even with the right
        // password.
        activity.type(ViewIds.loginEmail, "owner")
        activity.type(ViewIds.loginPassword, LoginSteps.PASSWORD)
        assertFalse("bad e-mail", activity.loginEnabled())

        activity.type(ViewIds.loginEmail, LoginSteps.LOGIN)
        // A valid e-mail with an empty password still keeps the button disabled.
        activity.type(ViewIds.loginPassword, "")
        assertFalse("empty password", activity.loginEnabled())

        activity.type(ViewIds.loginPassword, LoginSteps.PASSWORD)
        assertTrue(activity.loginEnabled())
    }

    @Test
    fun theRightPasswordStoresTheSessionAndOpensTheMainScreen() {
        val activity = startAtLogin()
        activity.type(ViewIds.loginEmail, LoginSteps.LOGIN)
        activity.type(ViewIds.loginPassword, LoginSteps.PASSWORD)

        activity.findViewById<View>(ViewIds.loginButton).performClick()

        // The drawer appears only when the main screen is shown.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.drawer_root) != null }
        assertNotNull(TalvovanApp.appComponent.sessionStore.token)
        // The login screen must be gone from the hierarchy, not only hidden behind the main one.
        assertNull(activity.findViewById<View>(ViewIds.loginButton))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndShakesTheFields() {
        val activity = startAtLogin()
        activity.type(ViewIds.loginEmail, LoginSteps.LOGIN)
        activity.type(ViewIds.loginPassword, "wrong password")

        activity.findViewById<View>(ViewIds.loginButton).performClick()

        val email = activity.findViewById<EditText>(ViewIds.loginEmail)
        val password = activity.findViewById<EditText>(ViewIds.loginPassword)
        // Robolectric runs a view animation at once; the shadow keeps the ones started.
        AppHarness.waitUntil { shadowOf(email).animations.isNotEmpty() }
        assertTrue(shadowOf(password).animations.isNotEmpty())
        // The snackbar text view comes from the Material library's own id, not the app's.
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertFalse(message.text.isNullOrBlank())
        assertNull(TalvovanApp.appComponent.sessionStore.token)
        // After the failure the fields must still take input.
        assertTrue("the form stays usable", email.isEnabled && password.isEnabled)
    }

    @Test
    fun theEyeShowsAndHidesThePassword() {
        val activity = startAtLogin()
        val password = activity.findViewById<EditText>(ViewIds.loginPassword)
        val eye = activity.findViewById<View>(ViewIds.loginShowPassword)

        // The first tap shows the password as plain text.
        eye.performClick()
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)

        eye.performClick()
        // The second tap restores the masked password type.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
    }

    /** Logged out on a fresh store: the login screen loads the merchant context without a session. */
    private fun startAtLoginWithContext(): Activity {
        val activity = startAtLogin()
        // The support e-mail fills in only after the context has loaded, so this waits for it
        // before any link is tapped.
        AppHarness.waitUntil { TalvovanApp.appComponent.localDataSource.supportEmail.isNotEmpty() }
        return activity
    }

    @Test
    fun supportOpensTheSupportPage() {
        val activity = startAtLoginWithContext()

        activity.findViewById<View>(ViewIds.loginSupport).performClick()

        // The support link starts a VIEW intent for the merchant page, not a screen inside the
        // app.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(MERCHANT_URL, intent.dataString)
    }

    @Test
    fun connectShowsTheHelpSheetWithTheSupportEmail() {
        val activity = startAtLoginWithContext()

        activity.findViewById<View>(ViewIds.loginConnect).performClick()

        // The help sheet is shown once its call entry is present.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.helpCall) != null }
        activity.findViewById<View>(ViewIds.helpEmail).performClick()
        // The e-mail entry starts an intent that wraps the real one in EXTRA_INTENT; the `!!`
        // fails the test if it is missing.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:$SUPPORT_EMAIL", email.dataString)
    }

    @Test
    fun aRefusedSessionLeadsBackToLogin() {
        // Logged in, with the account loaded, so the first call to be refused is the logout.
        val activity = LoginSteps.startAtMain()
        // A fresh server knows neither token of the session, so the next call is refused.
        server.stop()
        // The old server's tokens are lost with it, so the logout below is refused.
        server = AppHarness.startServer()

        // Log out from the profile: the server refuses it.
        LoginSteps.openProfile(activity)
        // Logout is chosen from the profile's menu.
        shadowOf(activity).clickMenuItem(ViewIds.logout)

        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.loginButton) != null }
        // Even though the server refused the logout, the stored token must be gone.
        assertNull(TalvovanApp.appComponent.sessionStore.token)
        // The dropped store gets the merchant context again for Support and the help sheet.
        AppHarness.waitUntil { TalvovanApp.appComponent.localDataSource.supportEmail == SUPPORT_EMAIL }
    }

    companion object {
        /**
         * The support page the Support link is expected to open.
         */
        const val MERCHANT_URL = "http://localhost:18080/merchant"
        /**
         * The address the help sheet's e-mail entry is expected to use.
         */
        const val SUPPORT_EMAIL = "support@merchant.example"
    }
}
