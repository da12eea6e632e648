package com.talvovan.merchant.screen.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.ViewIds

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
}
