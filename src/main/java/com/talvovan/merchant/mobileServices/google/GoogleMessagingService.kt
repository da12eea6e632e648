/*
 * Android calls onCreate before any callback. onCreate injects notifier from the app component,
 * and the message and token callbacks then forward straight to it.
 */
package com.talvovan.merchant.mobileServices.google

import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.push.MobileServiceType
import com.talvovan.merchant.push.PushManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

/**
 * Receives Firebase Cloud Messaging pushes and new FCM tokens and hands both to the PushManager.
 */
class GoogleMessagingService : FirebaseMessagingService() {

    @Inject lateinit var notifier: PushManager

    override fun onCreate() {
        super.onCreate()
        // This must run before any callback. notifier is lateinit, and reading it before injection
        // throws UninitializedPropertyAccessException.
        TalvovanApp.appComponent.injectGoogleMessagingService(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Only the data map goes on; the notification part of the message is not passed.
        notifier.onMessageReceived(message.data)
    }

    override fun onNewToken(token: String) {
        notifier.sendToken(token, MobileServiceType.GOOGLE)
    }
}
