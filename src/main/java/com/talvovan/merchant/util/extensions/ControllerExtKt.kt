/*
 * Reads strings through a controller's activity and pushes dialog-like controllers onto a
 * Conductor router. Both show functions fade the controller in and out and tag the transaction
 * with its simple class name, so it can be found by that tag later.
 */
package com.talvovan.merchant.util.extensions

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.talvovan.merchant.base.BottomSheetController
import com.talvovan.merchant.base.DialogController

/**
 * Returns an empty string when the controller has no context.
 */
fun Controller.getControllerString(stringResource: Int): String {
    return activity?.getString(stringResource) ?: ""
}

fun Controller.getControllerString(stringRes: Int, formatArgs: Any): String {
    return activity?.getString(stringRes, formatArgs) ?: ""
}

fun Router.showBottomSheetDialog(bottomSheetController: BottomSheetController) {
    RouterTransaction.with(bottomSheetController).apply {
        // A 1 ms fade that keeps the view below, so the screen underneath stays visible behind the
        // sheet.
        pushChangeHandler(FadeChangeHandler(1L, false))
        popChangeHandler(FadeChangeHandler())
        tag(bottomSheetController::class.java.simpleName)
    }
        .let(::pushController)
}

fun Router.showDialog(dialogController: DialogController) {
    RouterTransaction.with(dialogController).apply {
        // Default fade duration, also keeping the view below in place.
        pushChangeHandler(FadeChangeHandler(false))
        popChangeHandler(FadeChangeHandler())
        tag(dialogController::class.java.simpleName)
    }
        .let(::pushController)
}
