/*
 * Extension helpers for views: tinting backgrounds and images, shaking an EditText, hiding the
 * keyboard and handling window insets. For insets, doOnApplyWindowInsets takes one snapshot of the
 * padding and passes it to the caller's block on every insets dispatch. It then calls
 * requestApplyInsetsWhenAttached, which asks for a dispatch now if the view is attached, or waits
 * until it is. applyStatusBarInsets builds on that path to push content below the status bar.
 */
package com.talvovan.merchant.util.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.talvovan.merchant.R
import com.google.android.material.tabs.TabLayout

fun View.setBackgroundDrawableColor(@ColorInt color: Int) {
    // SRC_IN keeps the drawable's shape and alpha but replaces its colours with the given one. A
    // null background is left as it is.
    background?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    background = background
}

/**
 * Resolves the colour resource against the view's context before tinting.
 */
fun View.setBackgroundDrawableColorRes(@ColorRes color: Int) {
    setBackgroundDrawableColor(ContextCompat.getColor(context, color))
}

/**
 * Takes a colour resource id rather than a colour int, and tints the image content, not the
 * background.
 */
fun ImageView.setDrawableColor(@ColorRes color: Int) {
    setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN))
}

/**
 * Shakes the entered View
 */
fun EditText.shake() {
    val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
    shake.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
        // Holds -1 only until the animation starts, when the real colour is captured.
        private var originalTextColor: Int = -1

        override fun onAnimationStart(animation: Animation?) {
            // The colour in use before the shake is stored so that onAnimationEnd can restore it
            // after the error colour.
            originalTextColor = currentTextColor
            setTextColor(ContextCompat.getColor(context, R.color.colorError))
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            setTextColor(originalTextColor)
        }
    })
    startAnimation(shake)
}

fun ViewGroup.addViews(views: List<View>) {
    views.forEach { addView(it) }
}

/**
 * Returns Unit, because addTab returns nothing.
 */
fun TabLayout.createTab(@StringRes title: Int) = addTab(newTab().setText(title))

fun View.hideKeyboard() {
    // Passes no flags to hideSoftInputFromWindow. The window token comes from this view, so the
    // view should be attached.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The block receives the padding snapshot taken at this call, not the current padding. This way,
 * repeated dispatches do not stack up. For example, with a top padding of 16 and an inset of 24,
 * every dispatch gives 40, not 40 and then 64.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // Create a snapshot of the view's padding state
    val paddingState = createStateForView(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        block(v, windowInsets, paddingState)
    }
    // Asks for a dispatch so the new listener runs at least once.
    requestApplyInsetsWhenAttached()
}

fun View.requestApplyInsetsWhenAttached() {
    if (ViewCompat.isAttachedToWindow(this)) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so it requests insets only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Captures the view's left, top and right padding and its bottom edge as a [Rect].
 */
fun createStateForView(view: View) = Rect(
    view.paddingLeft,
    view.paddingTop,
    view.paddingRight,
    view.bottom
)

fun View.applyStatusBarInsets() {
    doOnApplyWindowInsets { view, insets, padding ->
        view.updatePadding(top = padding.top + insets.systemWindowInsetTop)
        // The insets are returned unchanged, so they are not consumed here.
        insets
    }
}
