package com.talvovan.merchant.screen.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Steps the tests of the login, main and profile screens share, done as a user would.
 */
object LoginSteps {

    const val LOGIN = "owner@pelmeni.example"
    const val PASSWORD = "pelmeni"
    /** The stub's second merchant, with a single place. */
    const val SINGLE_PLACE_LOGIN = "express@pelmeni.example"

    /** From the login screen: logs in and waits for the main screen's drawer. */
    fun logIn(activity: Activity, login: String = LOGIN) {
        activity.findViewById<EditText>(ViewIds.loginEmail).setText(login)
        activity.findViewById<EditText>(ViewIds.loginPassword).setText(PASSWORD)
        activity.findViewById<View>(ViewIds.loginButton).performClick()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.drawer_root) != null }
    }

    /** Starts the app logged out, logs in and waits until the drawer shows the account. */
    fun startAtMain(login: String = LOGIN): Activity {
        val activity = AppHarness.launch()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.loginButton) != null }
        logIn(activity, login)
        AppHarness.waitUntil { activity.findViewById<TextView>(ViewIds.navEmail)?.text?.toString() == login }
        return activity
    }

    /** Taps the drawer header, which opens the profile. */
    fun openProfile(activity: Activity) {
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.navEmail) != null }
        activity.findViewById<NavigationView>(ViewIds.navigation_drawer_container)
            .getHeaderView(0).performClick()
        AppHarness.waitUntil { activity.findViewById<View>(ViewIds.profileEmail) != null }
    }

    /** Opens the place selector from the drawer and picks the first place (row 0 is "all points"). */
    fun chooseFirstPlace(activity: Activity) {
        activity.findViewById<NavigationView>(ViewIds.navigation_drawer_container).menu
            .performIdentifierAction(R.id.menuPoint, 0)
        AppHarness.waitUntil {
            // The list's rows need a layout pass, which runs on the next frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.findViewById<RecyclerView>(ViewIds.list)?.findViewHolderForAdapterPosition(1) != null
        }
        activity.findViewById<RecyclerView>(ViewIds.list).findViewHolderForAdapterPosition(1)!!
            .itemView.performClick()
        AppHarness.waitUntil { TalvovanApp.appComponent.localDataSource.place != null }
    }
}
