/*
 * Hosts the app's Conductor controller stack and keeps the installed build current through Play
 * Core in-app updates. onCreate attaches a Router and sets a login or main root once, and back
 * presses go to that router first. While started, an "update" local broadcast reloads the order
 * list and order details under the main controller. Each resume checks Play for an update, and
 * cancelling the immediate update flow closes the task.
 */
package com.talvovan.merchant

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.Conductor
import com.talvovan.merchant.base.BaseActivity
import com.talvovan.merchant.screen.login.LoginController
import com.talvovan.merchant.screen.main.main.MainController
import com.talvovan.merchant.screen.main.orderlist.OrderListController
import com.talvovan.merchant.screen.orderinfo.OrderInfoController
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class MainActivity : BaseActivity() {

    /**
     * Created in onCreate and used by back handling and the receiver, so neither may run before
     * onCreate.
     */
    private lateinit var router: Router
    private lateinit var appUpdateManager: AppUpdateManager

    override fun onBackPressed() {
        // if router is not handled back press, call super
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and setContentView so that the inflated views use this
        // theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons need API 23 (M), so older devices keep the default.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        router = Conductor.attachRouter(this, findViewById<ChangeHandlerFrameLayout>(R.id.routerContainer)!!, savedInstanceState)

        // After recreation Conductor restores the back stack from savedInstanceState, so a root is
        // set only on first creation.
        if (!router.hasRootController()) {
            // Missing extras or a false flag both lead to the login screen.
            val skipLogin = intent.extras?.getBoolean(EXTRA_SKIP_LOGIN) == true
            val startController = findStartController(skipLogin)
            router.setRoot(
                RouterTransaction
                    .with(startController)
                    .tag(startController.javaClass.simpleName)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        checkUpdates()
    }

    override fun onStart() {
        super.onStart()

        // The receiver is registered here and removed in onStop, so broadcasts are handled only
        // while the activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, IntentFilter("update"))
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    /**
     * Every lookup is a safe cast or call, so a missing controller or child router skips that
     * reload silently.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            ((router.getControllerWithTag(MainController::class.java.simpleName) as? MainController?)
                ?.childRouters?.firstOrNull()?.getControllerWithTag(OrderListController::class.java.name) as? OrderListController)
                ?.presenter?.refresh()
            ((router.getControllerWithTag(MainController::class.java.simpleName) as? MainController?)?.childRouters?.firstOrNull()
                ?.getControllerWithTag(OrderInfoController::class.java.simpleName) as? OrderInfoController)?.presenter?.loadOrder()
        }
    }

    private fun findStartController(skipLogin: Boolean) =
        if (skipLogin) {
            MainController()
        } else {
            LoginController.newInstance()
        }

    /**
     * Runs on every resume, so an update that is still available is offered again after returning
     * to the app.
     */
    private fun checkUpdates() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    APP_UPDATE_REQUEST_CODE
                )
            }
            // Checked separately, so an update that has already downloaded is installed through
            // completeUpdate.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Cancelling the required update closes every activity in the task instead of letting
            // the user continue.
            APP_UPDATE_REQUEST_CODE -> if (resultCode == RESULT_CANCELED) {
                finishAffinity()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        const val EXTRA_SKIP_LOGIN = "MainActivity.EXTRA_SKIP_LOGIN"
        /**
         * Ties the result in onActivityResult to the update flow. Other codes go to the
         * superclass.
         */
        private const val APP_UPDATE_REQUEST_CODE = 102
    }
}
