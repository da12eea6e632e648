package com.talvovan.merchant.base

/**
 * Looked up by ChildController through its parentController chain.
 */
interface ParentHost {
  fun setHostTitle(title: String)
  fun setSheetState(i: Int)

  // called for the child controller when it gets attached to view
  fun onChildAttached(childController: ChildController)
}
