/*
 * Builds a dialog with a title, a body and ok/dismiss buttons on top of DialogController.
 * createDialogContent is final: it puts the subclass's createBody view into dialog_root and wires
 * each button to its abstract handler. The title and description helpers change the views
 * afterwards and do nothing while the controller has no view.
 */
package com.talvovan.merchant.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import androidx.core.view.isVisible

abstract class TitledDialogController : DialogController {

  constructor() : super()

  constructor(args: Bundle) : super(args)

  /**
   * These are read only once, in createDialogContent, so overriding them to change later has no
   * effect until the view is built again.
   */
  open val okVisible = true
  open val dismissVisible = true

  abstract fun onOkClicked()
  abstract fun onDismissClicked()

  abstract fun createBody(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View

  final override fun createDialogContent(
    inflater: LayoutInflater,
    container: ViewGroup,
    savedViewState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.controller_titled_dialog, container, false)
    val body = createBody(inflater, view.findViewById<FrameLayout>(ViewIds.dialog_root), savedViewState)
    view.findViewById<FrameLayout>(ViewIds.dialog_root).addView(body)

    // A button set GONE here still gets its listener, but it takes up no space and receives no
    // taps.
    view.findViewById<Button>(ViewIds.ok)
      .apply { visibility = if(okVisible) View.VISIBLE else View.GONE }
      .setOnClickListener { onOkClicked() }

    view.findViewById<Button>(ViewIds.dismiss)
      .apply { visibility = if(dismissVisible) View.VISIBLE else View.GONE }
      .setOnClickListener { onDismissClicked() }

    return view
  }

  /**
   * Does nothing before the view exists; a null string clears the text and hides the view.
   */
  protected fun setDescription(string: String?) {
    view?.let { view ->
      view.findViewById<TextView>(ViewIds.description)?.apply {
        text = string
      }
    }
    view?.let { view ->
      view.findViewById<TextView>(ViewIds.description)?.apply {
        isVisible = string != null
      }
    }
  }

  protected fun setTitle(title: String) {
    view?.let { view ->
      view.findViewById<TextView>(ViewIds.title)?.apply {
        text = title
      }
    }
  }

  protected fun setTitleMaxLines(lines: Int) {
    view?.let { view ->
      view.findViewById<TextView>(ViewIds.title)?.apply {
        maxLines = lines
      }
    }
  }

  /**
   * This reverses hideTitleAndButtons; the helpers assume both views exist in the inflated layout.
   */
  protected fun showTitleAndButtons() {
    view?.let { view ->
      view.findViewById<LinearLayout>(ViewIds.dialogButtonsLayout).apply {
        visibility = View.VISIBLE
      }
      view.findViewById<TextView>(ViewIds.title).apply {
        visibility = View.VISIBLE
      }
    }
  }

  /**
   * INVISIBLE keeps their space in the layout, unlike the GONE used for buttons in
   * createDialogContent, so hiding and showing them does not resize the dialog.
   */
  protected fun hideTitleAndButtons() {
    view?.let { view ->
      view.findViewById<LinearLayout>(ViewIds.dialogButtonsLayout).apply {
        visibility = View.INVISIBLE
      }
      view.findViewById<TextView>(ViewIds.title).apply {
        visibility = View.INVISIBLE
      }
    }
  }
}
