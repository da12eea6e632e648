/*
 * Wraps subclass content in a shared dialog layout and places it in dialog_container. A tap on the
 * background pops this controller from its router, but only while cancelable is true.
 */
package com.talvovan.merchant.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds

abstract class DialogController : BaseController {

  constructor() : super()

  constructor(args: Bundle) : super(args)

  /**
   * This value is read at click time, so a subclass can change it at any point.
   */
  protected var cancelable: Boolean = true

  abstract fun createDialogContent(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
    val view = inflater.inflate(R.layout.controller_dialog, container, false)
    val content = createDialogContent(inflater, view.findViewById<FrameLayout>(ViewIds.dialog_container), savedViewState)
    view.findViewById<View>(ViewIds.dialog_background).setOnClickListener {
      if(cancelable) {
        dismiss()
      }
    }
    // A do-nothing listener makes the container clickable, so it takes its own taps.
    view.findViewById<FrameLayout>(ViewIds.dialog_container).setOnClickListener(NoOpClickListener)
    view.findViewById<FrameLayout>(ViewIds.dialog_container).addView(content)
    return view
  }

  fun dismiss() {
    router.popController(this)
  }

  /**
   * Takes a dimension resource id and converts it to pixels; returns null and changes nothing if
   * the view does not exist yet.
   */
  fun setDialogWidth(@DimenRes width: Int): View? {
    return view?.also { view ->
      view.findViewById<FrameLayout>(ViewIds.dialog_container).also {
        val params = view.findViewById<FrameLayout>(ViewIds.dialog_container).layoutParams
        params.width = view.context.resources.getDimensionPixelSize(width)
        it.layoutParams = params
      }
    }
  }

  private object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
      // nothing
    }
  }
}
