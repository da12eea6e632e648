package com.bluelinelabs.conductor

import android.os.Looper

object g_2 {

    @JvmStatic
    fun a() {
        val mainThread = Looper.getMainLooper()

        // Compares threads by identity, so any caller off the main looper's thread throws.
        if (mainThread.thread !== Thread.currentThread()) {
            throw android.util.AndroidRuntimeException("Methods that affect the view hierarchy can" +
                " can only be called from the main thread.")
        }
    }
}
