package com.talvovan.merchant.base

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller

abstract class ChildController : BaseController {

  constructor() : super()

  constructor(args: Bundle) : super(args)

  open val position = -1

  // walks up the parent chain until a ParentHost is found
  private fun findParentHost(): ParentHost? {
    var host: Controller? = this
    while(host != null && host !is ParentHost) {
      host = host.parentController
    }
    return host as? ParentHost
  }

  override fun onViewAttached(view: View) {
    // Runs on every attach, not only the first.
    getParentHost()?.onChildAttached(this)
  }

  /**
   * Checks parentController directly first, then walks the whole chain; null when no ParentHost is found.
   */
  fun getParentHost(): ParentHost? =
    parentController as? ParentHost ?: findParentHost()
}
