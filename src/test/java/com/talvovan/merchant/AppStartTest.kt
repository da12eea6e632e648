/*
 * Robolectric checks of where a cold start lands: each test starts a fresh StubServer, runs the
 * app through AppHarness.launch and reads the root controller of the launched MainActivity.
 * Without a stored session the start must end on LoginController with EXTRA_SKIP_LOGIN false.
 * After a login through the app's repository it must end on MainController with the extra true.
 * The server is stopped after every test, so each test starts from the stub's own data.
 */
package com.talvovan.merchant

import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.talvovan.merchant.screen.login.LoginController
import com.talvovan.merchant.screen.main.main.MainController
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start as Android runs it: TalvovanApp, the launcher SplashActivity, then MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = AppHarness.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun startWithoutSessionReachesLogin() {
        val main = AppHarness.launch()

        // The default of true means this passes only when the extra is present and set to false.
        assertFalse(main.intent.getBooleanExtra(MainActivity.EXTRA_SKIP_LOGIN, true))
        assertTrue(rootController(main) is LoginController)
    }

    @Test
    fun startWithSessionReachesMain() {
        // The login runs before the launch and blocks until it completes, so the session is
        // already stored when the start decides where to go.
        TalvovanApp.appComponent.appDatabase.authenticate(LOGIN, PASSWORD).blockingGet()

        val main = AppHarness.launch()

        // The default is false here, so only an extra that is present and true passes.
        assertTrue(main.intent.getBooleanExtra(MainActivity.EXTRA_SKIP_LOGIN, false))
        assertTrue(rootController(main) is MainController)
    }

    /**
     * The root is the first backstack entry of the router on routerContainer; the `!!` fails the
     * test if that container is not in the layout.
     */
    private fun rootController(main: MainActivity): Controller =
        Conductor.attachRouter(main, main.findViewById<ViewGroup>(R.id.routerContainer)!!, null).backstack.first().controller

    private companion object {
        // The merchant of the stub server's data file.
        const val LOGIN = "owner@pelmeni.example"
        const val PASSWORD = "pelmeni"
    }
}
