/*
 * Builds a bottom sheet that starts hidden, expands whenever BaseController reports the view
 * shown, and fades its background while the sheet slides. onCreateView must run before onViewShown
 * or hideSheet, because behavior is a lateinit set only there. Tapping the background calls
 * hideSheet, which leads to the pop through the state callback.
 */
package com.talvovan.merchant.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.util.extensions.addBottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Puts createContent output inside a shared sheet layout; reaching STATE_HIDDEN calls router.popController
 * with this controller.
 */
abstract class BottomSheetController : BaseController {

  private val disposables = CompositeDisposable()

  constructor() : super()

  constructor(args: Bundle) : super(args)

  private lateinit var behavior: BottomSheetBehavior<View>

  abstract fun createContent(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View

  private fun setupBottomSheet(view: View) {
    // Hideable has to be true before STATE_HIDDEN can be set, so the sheet stays out of view until
    // onViewShown expands it.
    behavior = BottomSheetBehavior.from(view.findViewById<FrameLayout>(ViewIds.bottomSheetRoot))
    behavior.setHideable(true)
    behavior.setState(BottomSheetBehavior.STATE_HIDDEN)

    // slideOffset runs below zero as the sheet moves toward hidden, and alpha is 1 plus that
    // offset: -1 gives 0, -0.5 gives 0.5, and 0 gives full opacity.
    behavior.addBottomSheetCallback(
      onStateChanged = { sheet, newState ->
        if(newState == BottomSheetBehavior.STATE_HIDDEN) {
          // The background is hidden before popping, so no faded overlay is left while the
          // controller leaves.
          view.findViewById<View>(ViewIds.bottomSheetBackground).visibility = View.GONE
          router.popController(this)
        }
      },
      onSlide = { sheet, slideOffset ->
        view.findViewById<View>(ViewIds.bottomSheetBackground).visibility = View.VISIBLE
        view.findViewById<View>(ViewIds.bottomSheetBackground).setAlpha(1 + slideOffset)
      }
    )
  }

  private fun bindViews(view: View) {
    setupBottomSheet(view)
    // The click subscription is kept in disposables and cleared only in onDestroy, not when the
    // view is detached.
    view.findViewById<View>(ViewIds.bottomSheetBackground)
      .clicks()
      .subscribe { hideSheet() }
      .addTo(disposables)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
    val view = inflater.inflate(R.layout.controller_bottom_sheet, container, false)
    bindViews(view)
    // The sheet root is passed as the container so the content can take its layout params, then
    // added to that same root.
    view.findViewById<FrameLayout>(ViewIds.bottomSheetRoot).addView(
      createContent(inflater, view.findViewById<FrameLayout>(ViewIds.bottomSheetRoot), savedViewState)
    )
    return view
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.clear()
  }

  override fun onViewShown(view: View) {
    super.onViewShown(view)
    // Runs on each show, so the sheet expands again every time the controller re-enters or
    // reattaches after entering.
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
  }

  fun hideSheet() {
    behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
  }
}
