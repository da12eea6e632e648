/*
 * Shows a coloured snackbar on the content view of the activity found by unwrapping the given
 * context. A context with no activity behind it shows nothing. One map shared by every caller
 * holds at most one snackbar per tag: showing under a tag dismisses the previous one, and
 * dismiss(tag) closes it later.
 */
package com.talvovan.merchant.view.snackbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.talvovan.merchant.R

/**
 * Shows messages as snackbars on the content view of the activity behind the given context.
 * A message shown with a tag can be dismissed later by that tag.
 */
object SnackbarHelper {

    enum class MessageType(val colorRes: Int) {
        ERROR(R.color.colorError),
        INFO(R.color.colorInfo)
    }

    /**
     * Shared across all activities, and entries leave only through dismissal.
     */
    private val tagged = mutableMapOf<String, Snackbar>()

    fun show(context: Context, message: String, type: MessageType) {
        showMessage(context, message, type)
    }

    /**
     * durationMs: -1 keeps the message until it is dismissed; null uses the long default.
     */
    fun showMessage(context: Context, message: String, type: MessageType, durationMs: Long? = null, tag: String? = null) {
        val root = findRoot(context) ?: return
        val duration = when {
            durationMs == null -> Snackbar.LENGTH_LONG
            durationMs < 0 -> Snackbar.LENGTH_INDEFINITE
            else -> durationMs.toInt()
        }
        val snackbar = Snackbar.make(root, message, duration)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, type.colorRes))
        if (tag != null) {
            // The old snackbar leaves the map before the new one replaces it.
            tagged.remove(tag)?.dismiss()
            tagged[tag] = snackbar
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // The identity check keeps the replaced snackbar's late dismissal from
                    // removing the newer entry under the same tag.
                    if (tagged[tag] === transientBottomBar) tagged.remove(tag)
                }
            })
        }
        snackbar.show()
    }

    fun showMessageRes(context: Context, @StringRes message: Int, type: MessageType, durationMs: Long? = null, tag: String? = null) {
        showMessage(context, context.getString(message), type, durationMs, tag)
    }

    fun dismiss(tag: String) {
        tagged.remove(tag)?.dismiss()
    }

    private fun findRoot(context: Context): View? {
        var current: Context? = context
        // Unwraps ContextWrapper layers until an Activity appears. It ends with null for a context
        // that is not a wrapper, such as an application's base context.
        while (current != null && current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext
        }
        return (current as? Activity)?.findViewById(android.R.id.content)
    }
}
