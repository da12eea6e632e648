/*
 * Sets the app theme, attaches a Conductor router to the splash layout's container, and installs
 * SplashController as the root only on a fresh start. Back presses go to the router first.
 */
package com.talvovan.merchant

import android.os.Bundle
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.Conductor
import com.talvovan.merchant.base.BaseActivity
import com.talvovan.merchant.screen.splash.SplashController

/**
 * The launcher: hosts SplashController, which opens MainActivity with or without the login screen.
 */
class SplashActivity : BaseActivity() {

    private lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is already in force when the window and layout
        // are created.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        router = Conductor.attachRouter(this, findViewById<ChangeHandlerFrameLayout>(R.id.routerContainer)!!, savedInstanceState)
        // After recreation the router restores its backstack from savedInstanceState, so the root
        // is set only when none exists, which avoids stacking a second SplashController.
        if (!router.hasRootController()) {
            router.setRoot(
                RouterTransaction.with(SplashController())
                    .tag(SplashController::class.java.simpleName)
            )
        }
    }

    override fun onBackPressed() {
        // The activity closes only when the router has nothing left to pop.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }
}
