/*
 * Tests the profile, opened from the drawer header, and logging out from its menu, against a fresh
 * stub server. Logging out is checked through the restart intent it starts and through the cleared
 * session data.
 */
package com.talvovan.merchant.screen.profile

import android.widget.TextView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.SplashActivity
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile, opened from the drawer header, and logging out, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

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
    fun theHeaderOpensTheProfileWithEmailAndFullName() {
        val activity = LoginSteps.startAtMain()

        LoginSteps.openProfile(activity)

        assertEquals(LoginSteps.LOGIN, activity.findViewById<TextView>(ViewIds.profileEmail).text.toString())
        assertEquals("Olga Kuznetsova", activity.findViewById<TextView>(ViewIds.profileName).text.toString())
    }

    @Test
    fun logOutEndsTheSessionAndRestartsAtTheStart() {
        val activity = LoginSteps.startAtMain()
        LoginSteps.openProfile(activity)

        // Robolectric's shadow delivers a click on the logout menu item to the activity.
        shadowOf(activity).clickMenuItem(ViewIds.logout)

        var restart: android.content.Intent? = null
        // nextStartedActivity removes the intent once it is read, so the intent is kept in restart
        // as soon as one appears.
        AppHarness.waitUntil { shadowOf(activity).nextStartedActivity?.also { restart = it } != null }
        assertEquals(SplashActivity::class.java.name, restart!!.component!!.className)
        // Logging out drops the session token and resets the stored support e-mail to an empty
        // string.
        assertNull(TalvovanApp.appComponent.sessionStore.token)
        assertEquals("", TalvovanApp.appComponent.localDataSource.supportEmail)
    }
}
