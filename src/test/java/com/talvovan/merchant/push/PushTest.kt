/*
 * Hands pushed messages to the app's real Google and Huawei messaging services under Robolectric
 * and checks what the user would get. A message with text must post one notification, start
 * SoundService and send one local "update" broadcast. A message without text only sends the
 * broadcast. The setUp receiver counts these broadcasts, and the registered media info lets the
 * shadow player load the alarm sound. Other tests check that the notification handler notices
 * notifications being turned off, and which push service the provider selects depending on HMS
 * availability, which tearDown resets because it lives in statics.
 */
package com.talvovan.merchant.push

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.data.network.request.PushProviderTypeRequest
import com.talvovan.merchant.mobileServices.google.GoogleMessagingService
import com.talvovan.merchant.mobileServices.huawei.HuaweiMessagingService
import com.talvovan.merchant.services.SoundService
import com.google.firebase.messaging.RemoteMessage
import com.huawei.hms.api.HuaweiApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.shadows.util.DataSource

/**
 * A pushed message handed to the real messaging service, as the push host would.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so the count starts at zero every time.
     */
    private var updates = 0

    @Before
    fun setUp() {
        // The device's media: the alarm sound lasts a second.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.alarm}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        // Only broadcasts with the action "update" sent through LocalBroadcastManager are counted.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updates++
            }
        }, IntentFilter("update"))
    }

    @After
    fun tearDown() {
        // The HMS stand-in keeps its state in statics: back to "no HMS on this device".
        HuaweiApiAvailability.setAvailability(HuaweiApiAvailability.SERVICE_MISSING)
    }

    @Test
    fun messageShowsNotificationPlaysAlarmAndRefreshes() {
        deliver(Bundle().apply { putString("message", "New order #1042") })

        val notifications = shadowOf(notificationManager()).allNotifications
        // Exactly one notification, carrying the pushed text.
        assertEquals(1, notifications.size)
        assertEquals("New order #1042", shadowOf(notifications[0]).contentText)
        assertEquals(1, updates)

        // Robolectric records the service start without running it, so SoundService is built below
        // from the recorded intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(SoundService::class.java.name, started.component?.className)
        // Created and started with flags 0 and start id 1; the player can load the alarm only
        // because setUp registered its media info.
        val sound = Robolectric.buildService(SoundService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(sound.player.isPlaying)
    }

    @Test
    fun messageWithoutTextOnlyRefreshes() {
        // A payload with only an order id and no "message" key.
        deliver(Bundle().apply { putString("orderId", "1042") })

        assertTrue(shadowOf(notificationManager()).allNotifications.isEmpty())
        // No notification and no sound service, but the screen is still told to refresh.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(1, updates)
    }

    @Test
    fun disabledNotificationsAreReported() {
        val handler = TalvovanApp.appComponent.notificationHandler
        // Notifications start out enabled in the test environment.
        assertTrue(handler.areNotificationsEnabled())

        shadowOf(notificationManager()).setNotificationsEnabled(false)
        // The subscriber first receives the current state, true, so the assertion below expects
        // true and then false.
        val states = handler.notificationsEnabled.test()
        // The state is read again when the process comes to the foreground, which turns the change
        // made above into a new value.
        handler.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)

        assertFalse(handler.areNotificationsEnabled())
        states.assertValues(true, false)
    }

    @Test
    fun withoutPlayServicesOrHmsNoPushServiceIsSelected() {
        // HMS availability is at SERVICE_MISSING here, and the provider must then report UNKNOWN.
        val selected = TalvovanApp.appComponent.mobileServiceProvider.service.blockingGet()

        assertEquals(MobileServiceType.UNKNOWN, selected.serviceType)
    }

    @Test
    fun huaweiServiceIsSelectedAndTakesItsNewToken() {
        // Both HMS availability and an EMUI build property are set before the provider is asked.
        HuaweiApiAvailability.setAvailability(HuaweiApiAvailability.SUCCESS)
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.1.0")

        val service = Robolectric.buildService(HuaweiMessagingService::class.java).create().get()
        // The token passed here is the one the selected service must later return as its push
        // data.
        service.onNewToken("hms-token-1")

        val selected = TalvovanApp.appComponent.mobileServiceProvider.service.blockingGet()
        assertEquals(MobileServiceType.HUAWEI, selected.serviceType)
        val pushData = selected.pushData.blockingGet()
        assertEquals(PushProviderTypeRequest.HUAWEI, pushData.pushProviderType)
        assertEquals("hms-token-1", pushData.pushToken)
    }

    @Test
    fun huaweiMessageShowsNotification() {
        val service = Robolectric.buildService(HuaweiMessagingService::class.java).create().get()
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(mapOf("message" to "Order #1043 is ready")))
        // Runs the work the service posted to the main thread before the assertions read the
        // results.
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(notificationManager()).allNotifications
        assertEquals("Order #1043 is ready", shadowOf(notifications.single()).contentText)
        assertEquals(1, updates)
    }

    /**
     * Delivers the bundle as a Firebase RemoteMessage to a freshly created GoogleMessagingService,
     * then idles the main looper so the notification and broadcast are done before the caller
     * checks them.
     */
    private fun deliver(data: Bundle) {
        val service = Robolectric.buildService(GoogleMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun notificationManager() =
        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
