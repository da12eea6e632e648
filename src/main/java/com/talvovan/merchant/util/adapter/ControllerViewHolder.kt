/*
 * Builds RecyclerView view holders whose item view is a full-size ChangeHandlerFrameLayout, a
 * Conductor container view. The holder also carries mutable fields for the Router bound to it,
 * plus the row's position, item id and selection flag.
 */
package com.talvovan.merchant.util.adapter

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Router

class ControllerViewHolder private constructor(
    val container: ChangeHandlerFrameLayout
) : RecyclerView.ViewHolder(container) {

    companion object Factory {
        fun create(parent: ViewGroup): ControllerViewHolder {
            val context = parent.context
            val frameLayout = ChangeHandlerFrameLayout(context).apply {
                // Each new container gets its own generated id, so containers in different rows
                // never share an id.
                id = ViewCompat.generateViewId()
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Saving of view state is turned off for this container.
                isSaveEnabled = false
            }

            return ControllerViewHolder(frameLayout)
        }
    }

    var controller: Router? = null
    var currentPosition: Int = 0
    var currentItemId: Long = 0
    var selected: Boolean = false
}
