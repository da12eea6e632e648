package com.bluelinelabs.conductor

import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.ControllerChangeHandler

/**
 * Change handler that reports completion at once and never adds or removes views; isReusable() always
 * returns true.
 */
class d : ControllerChangeHandler() {

    /**
     * Holds no state, so a new instance is a full copy.
     */
    override fun copy(): ControllerChangeHandler = d()

    override fun isReusable(): Boolean = true

    override fun performChange(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        changeListener: ControllerChangeHandler.ControllerChangeCompletedListener
    ) = changeListener.onChangeCompleted()
}
