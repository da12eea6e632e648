/*
 * Drives the main screen through Robolectric. Each test logs in through LoginSteps, then taps
 * drawer menu items by id. It checks the toolbar title, the drawer header, the intents started, or
 * app-wide state held by TalvovanApp.appComponent. A new StubServer starts before each test and
 * the current one stops after it. Outage tests stop the server partway through. They then start a
 * new server and authenticate again before tapping reload, because the new server has no session.
 * The private helpers menu, tap and title read or drive the drawer and toolbar of the given
 * activity.
 */
package com.talvovan.merchant.screen.main.main

import android.app.Activity
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen and its drawer, after logging in from the app's start, against the stub
 * server (a merchant with every permission and four places; one with a single place).
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Reassigned by the tests that restart the server, so tearDown stops whichever server is
     * current at the end.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A new stub server for each test, started before the app is driven.
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The drawer's menu, through which every tap below is sent by item id.
     */
    private fun Activity.menu() = findViewById<NavigationView>(ViewIds.navigation_drawer_container).menu

    private fun Activity.tap(menuId: Int) {
        // performIdentifierAction runs the item's selection by id, as a tap on that drawer entry
        // would, without the drawer having to be open.
        menu().performIdentifierAction(menuId, 0)
        // The condition holds at once, so this wait only gives AppHarness.waitUntil its pass
        // before returning. Each caller checks the tap's result itself.
        AppHarness.waitUntil { true }
    }

    /**
     * Null when the toolbar has no title, so comparisons with a string resource simply fail and
     * the wait goes on.
     */
    private fun Activity.title() = findViewById<Toolbar>(ViewIds.mainToolbar).title?.toString()

    @Test
    fun onEntryTheAccountIsLoadedAndTheDrawerBuilt() {
        val activity = LoginSteps.startAtMain()

        // The header shows the login used, which proves the account load finished.
        assertEquals(LoginSteps.LOGIN, activity.findViewById<TextView>(ViewIds.navEmail).text.toString())
        assertEquals("Olga Kuznetsova", activity.findViewById<TextView>(ViewIds.navName).text.toString())
        // The context went to the local store for the help sheet and the pages.
        assertEquals("support@merchant.example", TalvovanApp.appComponent.localDataSource.supportEmail)
        // No place chosen among several: the place's sections wait, the history opens.
        assertFalse(activity.menu().findItem(R.id.menuActiveOrders).isEnabled)
        AppHarness.waitUntil { activity.title() == activity.getString(R.string.nav_history) }
        // isShown is false when the view or any parent is hidden, so the progress view is gone
        // once loading ends.
        assertFalse(activity.findViewById<View>(ViewIds.mainProgress).isShown)
    }

    @Test
    fun choosingAPlaceSetsItForEverySectionWhichEachOpen() {
        val activity = LoginSteps.startAtMain()

        // Row 1 by default is the first place after the all-points row, which the next asserts
        // show is place-1.
        OrderSteps.choosePlace(activity)

        assertEquals("place-1", TalvovanApp.appComponent.localDataSource.place!!.id)
        assertEquals("Arbat St, 12", activity.findViewById<TextView>(ViewIds.navPoint).text.toString())
        // Both place-bound entries become enabled only once a place is set. The first test shows
        // active orders disabled before that.
        assertTrue(activity.menu().findItem(R.id.menuActiveOrders).isEnabled)
        assertTrue(activity.menu().findItem(R.id.menuStopList).isEnabled)

        // Each tap replaces the shown section, and the toolbar title tells which one is current.
        activity.tap(R.id.menuActiveOrders)
        AppHarness.waitUntil { activity.title() == activity.getString(R.string.nav_active_orders) }

        activity.tap(R.id.menuStopList)
        AppHarness.waitUntil { activity.title() == activity.getString(R.string.nav_stop_list) }

        activity.tap(R.id.menuHistory)
        AppHarness.waitUntil { activity.title() == activity.getString(R.string.nav_history) }
    }

    @Test
    fun withASinglePlaceTheSelectorIsDisabledAndThePlaceChosen() {
        // A merchant with one place, so the app picks it without the selector.
        val activity = LoginSteps.startAtMain(LoginSteps.SINGLE_PLACE_LOGIN)

        // The selector is disabled because there is nothing to choose among.
        assertFalse(activity.menu().findItem(R.id.menuPoint).isEnabled)
        assertEquals("place-3", TalvovanApp.appComponent.localDataSource.place!!.id)
        assertEquals("Leninsky Ave, 40", activity.findViewById<TextView>(ViewIds.navPoint).text.toString())
        // The place's sections are open to them: the first one shows.
        AppHarness.waitUntil { activity.title() == activity.getString(R.string.nav_active_orders) }
    }

    @Test
    fun helpShowsTheHelpSheetWhoseButtonsWriteToAndCallSupport() {
        val activity = LoginSteps.startAtMain()
        // A phone app is there, and the app may call.
        val phoneApp = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.phone"
                name = "Call"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.phone" }
            }
        }
        // The tel: URI built from the stored support phone must equal the app's own intent data,
        // or the registered ResolveInfo would not match it.
        val supportCall = "tel:" + TalvovanApp.appComponent.localDataSource.supportPhone
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CALL, Uri.parse(supportCall)), phoneApp)
        // With CALL_PHONE granted, the app may start the call directly instead of asking for the
        // permission.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)

        activity.tap(R.id.menuHelp)

        // The sheet is taken as ready once its call button is in the hierarchy.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.helpCall) != null }
        activity.findViewById<View>(ViewIds.helpEmail).performClick()
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does, so the
        // action and data are read from that inner intent.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:support@merchant.example", email.dataString)

        activity.findViewById<View>(ViewIds.helpCall).performClick()
        // Lets the click's work run before the started activity is read.
        AppHarness.waitUntil { true }
        val call = shadowOf(activity).nextStartedActivity
        // If no call was started, the failure message is the snackbar's text, which shows what the
        // app reported instead.
        assertNotNull(activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString(), call)
        assertEquals(Intent.ACTION_CALL, call.action)
        // The call goes to the same tel: URI registered above.
        assertEquals(supportCall, call.dataString)
    }

    @Test
    fun faqOpensTheFaqPage() {
        val activity = LoginSteps.startAtMain()

        // The FAQ entry leaves the app: the next started activity is a view intent for the FAQ
        // page on the stub server's host.
        activity.tap(R.id.menuFaq)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://localhost:18080/faq", intent.dataString)
    }

    @Test
    fun callingACourierOpensTheB2bPageWithTheSession() {
        val activity = LoginSteps.startAtMain()
        // Read from the local store, filled on entry, before the tap, to compare with the page the
        // web view loads.
        val b2bUrl = TalvovanApp.appComponent.localDataSource.merchantB2bUrl

        activity.tap(R.id.menuCourier)

        // The web view appears first and records its load later, so waiting on both keeps
        // lastLoadedUrl from being read while still null.
        AppHarness.waitUntil { activity.findViewById<WebView>(ViewIds.webView) != null }
        AppHarness.waitUntil { shadowOf(activity.findViewById<WebView>(ViewIds.webView)).lastLoadedUrl != null }
        assertEquals(b2bUrl, shadowOf(activity.findViewById<WebView>(ViewIds.webView)).lastLoadedUrl)
        assertEquals(activity.getString(R.string.nav_call_courier), activity.title())
        val token = TalvovanApp.appComponent.sessionStore.token
        // The session token reaches the page as a cookie on the B2B URL. orEmpty covers getCookie
        // returning null when no cookie is set.
        assertTrue(CookieManager.getInstance().getCookie(b2bUrl).orEmpty().contains("token=$token"))
    }

    @Test
    fun homeOpensTheDrawerAtTheTopAndPopsAChildScreen() {
        val activity = LoginSteps.startAtMain()
        // Waits until history, a top-level screen, shows, so the first home tap opens the drawer.
        AppHarness.waitUntil { activity.title() == activity.getString(R.string.nav_history) }

        // clickMenuItem with android.R.id.home acts as the toolbar's home button.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        // Robolectric draws no frames, and the drawer slides in as it is drawn: draw it twice.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }
        // isDrawerVisible holds once any part of the drawer has slid in, which the two draws above
        // bring about.
        assertTrue(activity.findViewById<DrawerLayout>(ViewIds.drawer_root).isDrawerVisible(GravityCompat.START))

        // On a child screen such as the profile, the same home button goes back instead of opening
        // the drawer.
        LoginSteps.openProfile(activity)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        // The profile's email view leaving the hierarchy shows the child was popped. The history
        // title then shows the screen beneath it.
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.profileEmail) == null }
        AppHarness.waitUntil { activity.title() == activity.getString(R.string.nav_history) }
    }

    @Test
    fun theUsingCacheBannerFollowsTheNetworkStatus() {
        val activity = LoginSteps.startAtMain()
        // The text the snackbar must show while the app works from its cache.
        val cacheText = activity.getString(R.string.error_using_cache)

        fun banner() = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.text?.toString()

        // Pushing true into the app-wide status stream brings up the cache banner.
        TalvovanApp.appComponent.networkStatusStream.onNext(true)
        AppHarness.waitUntil { banner() == cacheText }

        TalvovanApp.appComponent.networkStatusStream.onNext(false)
        // Two seconds of looper time let the banner's removal run. The check then passes with any
        // other snackbar text or with no snackbar at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(banner() != cacheText)
    }

    @Test
    fun aLoadErrorShowsThePanelWhoseReloadTriesAgain() {
        // A session, then no server: the start goes on to the main screen, whose load fails.
        TalvovanApp.appComponent.appDatabase.authenticate(LoginSteps.LOGIN, LoginSteps.PASSWORD).blockingGet()
        server.stop()
        // Launched only after the server stops, so the main screen's first load runs against no
        // server.
        val activity = AppHarness.launch()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.mainLoadError)?.isShown == true }

        // The server is back (a fresh one, so the session is made again).
        server = AppHarness.startServer()
        TalvovanApp.appComponent.appDatabase.authenticate(LoginSteps.LOGIN, LoginSteps.PASSWORD).blockingGet()
        // Reload retries the account load. The header showing the login again proves it succeeded.
        activity.findViewById<View>(ViewIds.reload).performClick()

        AppHarness.waitUntil { activity.findViewById<TextView>(ViewIds.navEmail)?.text?.toString() == LoginSteps.LOGIN }
        // The error panel hides once the load succeeds.
        assertFalse(activity.findViewById<View>(ViewIds.mainLoadError).isShown)
    }
}
