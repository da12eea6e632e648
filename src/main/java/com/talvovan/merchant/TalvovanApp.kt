/*
 * Sets up process-wide services when the app process is created. It builds the Dagger graph into a
 * static component, sends Timber logs through a Crashlytics tree and turns on crash collection and
 * Amplitude analytics. Last, it attaches the injected notification handler to the process
 * lifecycle. The steps run in dependency order: the component must exist before its data source is
 * read or the app is injected.
 */
package com.talvovan.merchant

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.amplitude.api.Amplitude
import com.talvovan.merchant.di.AppComponent
import com.talvovan.merchant.di.AppModule
import com.talvovan.merchant.di.DaggerAppComponent
import com.talvovan.merchant.util.NotificationHandler
import com.talvovan.merchant.util.logging.CrashlyticsTree
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import timber.log.Timber

class TalvovanApp : Application() {

    @Inject lateinit var notificationHandler: NotificationHandler

    override fun onCreate() {
        super.onCreate()

        initAppComponent()
        val localDataSource = appComponent.localDataSource

        Timber.plant(CrashlyticsTree(localDataSource))
        // FirebaseInitProvider does this before onCreate on a device; a host that starts no
        // content providers (Robolectric) needs it here. It returns the app if it already exists.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Fills notificationHandler, so the observer registration below must come after this call.
        appComponent.injectApp(this)
        Amplitude.getInstance().apply {
            initialize(this@TalvovanApp, "YOUR_AMPLITUDE_API_KEY")
            enableForegroundTracking(this@TalvovanApp);
            trackSessionEvents(true)
            // The advertising ID is used as Amplitude's device ID.
            useAdvertisingIdForDeviceId()
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(notificationHandler)
    }

    private fun initAppComponent() {
        appComponent = DaggerAppComponent.builder()
            .module(AppModule(this))
            .build()
    }

    companion object {
        /**
         * Assigned only in onCreate, so reading it before the application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent
    }
}
