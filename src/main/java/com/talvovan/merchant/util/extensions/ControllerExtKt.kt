package com.talvovan.merchant.util.extensions

import com.bluelinelabs.conductor.d
import com.bluelinelabs.conductor.h_2
import com.bluelinelabs.conductor.i_2
import com.bluelinelabs.conductor.k.b
import com.talvovan.merchant.base.BottomSheetController
import com.talvovan.merchant.base.DialogController

/**
 * Returns an empty string when the controller has no context.
 */
fun d.getString(stringResource: Int): String {
    return U0()?.getString(stringResource) ?: ""
}

fun d.getString(stringRes: Int, formatArgs: Any): String {
    // Like the overload above, this falls back to an empty string; formatArgs is passed as one
    // argument, not spread.
    return U0()?.getString(stringRes, formatArgs) ?: ""
}

fun h_2.showBottomSheetDialog(bottomSheetController: BottomSheetController) {
    i_2.g.a(bottomSheetController).apply {
        h(b(1L, false))
        f(b())
        // Controllers of the same class get the same name string here.
        k(bottomSheetController::class.java.simpleName)
    }
        .let(::P)
}

fun h_2.showDialog(dialogController: DialogController) {
    i_2.g.a(dialogController).apply {
        h(b(false))
        f(b())
        k(dialogController::class.java.simpleName)
    }
        .let(::P)
}
