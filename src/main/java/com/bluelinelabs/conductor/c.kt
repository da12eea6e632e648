package com.bluelinelabs.conductor

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.bluelinelabs.conductor.internal.LifecycleHandler

object c {

    /**
     * Gets the router for this container from the lifecycle handler installed on the activity,
     * rebinding it before returning.
     */
    @JvmStatic
    fun a(
        activity: Activity,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): Router {
        g_2.a()
        val router = LifecycleHandler.install(activity).getRouter(container, savedInstanceState)
        router.rebindIfNeeded()
        return router
    }
}
