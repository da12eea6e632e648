/*
 * Shows incoming push messages and uploads push tokens. register must run before onMessageReceived
 * for the local broadcast to be sent. Token uploads are held until dispose clears them.
 */
package com.talvovan.merchant.push

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.push.model.PushProviderData
import com.talvovan.merchant.util.NotificationHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class PushManager(
        private val context: Context,
        private val repository: MerchantRepository,
        private val notificationHandler: NotificationHandler,
        private val mobileServiceProvider: MobileServiceProvider
) {

    private var localBroadcastManager: LocalBroadcastManager? = null

    private val disposables = CompositeDisposable()

    fun register() {
        localBroadcastManager = LocalBroadcastManager.getInstance(context)
    }

    fun dispose() {
        disposables.clear()
    }

    fun onMessageReceived(data: Map<String, String>) {
        // The broadcast happens before the message check, so receivers of the update action
        // refresh even for a push with no message.
        localBroadcastManager?.sendBroadcast(Intent("update"))

        data["message"]?.let { notificationHandler.showMessage(it, "Acme Delivery") }
    }

    fun sendToken(token: String, serviceType: MobileServiceType) {
        // The upload happens only when the selected service has the given type; otherwise this
        // completes empty. Errors, including the exception from converting UNKNOWN, are printed
        // rather than rethrown.
        mobileServiceProvider.service
                .filter { it.serviceType == serviceType }
                .flatMapCompletable { repository.registerPushToken(PushProviderData(serviceType.toPushProviderType(), token)) }
                .subscribe(NoOpAction, StackTracePrinter)
                .addTo(disposables)
    }

    private object NoOpAction : Action {
        override fun run() {
            // no-op
        }
    }

    private object StackTracePrinter : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }

    }

}
