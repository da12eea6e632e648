package com.talvovan.merchant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.talvovan.merchant.stub.StubServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app as Android would start it, here under Robolectric: the stub back end on this
 * machine, then SplashActivity (the launcher), then the activity it starts.
 */
object AppHarness {

    /**
     * Starts the stub back end on the port of the app's base URL setting, waiting (up to 5 min)
     * while another test run on this machine holds the port.
     */
    fun startServer(): StubServer {
        val end = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                return StubServer.start(StubServer.DEFAULT_PORT)
            } catch (e: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(200)
            }
        }
    }

    /** Starts the launcher and returns the MainActivity that it opens. */
    fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Runs the main looper until [condition] holds, while the io threads answer. */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** The texts (and empty fields' hints) of the shown views, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val t = if (v is EditText && v.text.isEmpty()) v.hint else v.text
                if (!t.isNullOrBlank()) out += t.toString()
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
