package com.talvovan.merchant

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README: "Start the app"), run by `mvn -B -q test -Pstart`, not by the test
 * suite: the stub back end on this machine, then the real app in Robolectric; prints the texts on
 * the screen, writes a picture of it to app/target/start.png, and ends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = AppHarness.startServer()
        try {
            val activity = AppHarness.launch()
            AppHarness.waitUntil { AppHarness.texts(activity).isNotEmpty() }
            println("== screen of " + activity.javaClass.simpleName)
            AppHarness.texts(activity).forEach { println(it) }
            val root = activity.window.decorView.rootView
            root.measure(
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 480, 800)
            val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture: " + file.absolutePath)
        } finally {
            server.stop()
        }
    }
}
