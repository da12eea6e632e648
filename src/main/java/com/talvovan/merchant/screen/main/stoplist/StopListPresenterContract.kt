/*
 * Presenter type for the stop-list screen, bound to StopListView.
 */
package com.talvovan.merchant.screen.main.stoplist

import com.talvovan.merchant.base.Presenter

/**
 * Declares no methods beyond those inherited from Presenter<StopListView>.
 */
interface StopListPresenterContract : Presenter<StopListView>
