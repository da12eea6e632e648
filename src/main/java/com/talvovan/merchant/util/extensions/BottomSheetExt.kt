/*
 * Wraps optional slide and state lambdas in one bottom sheet callback, so callers pass only the
 * events they need; a null lambda makes that event a no-op.
 */
package com.talvovan.merchant.util.extensions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun BottomSheetBehavior<*>.addBottomSheetCallback(
    onSlide: ((view: View, slideOffset: Float) -> Unit)? = null,
    onStateChanged: ((view: View, state: Int) -> Unit)? = null
) {
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            onSlide?.invoke(bottomSheet, slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onStateChanged?.invoke(bottomSheet, newState)
        }
    }
    // Resolves to the library's own single-argument method, not this extension, so the callback is
    // registered without recursion.
    addBottomSheetCallback(bottomSheetCallback)
}
