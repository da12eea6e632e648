package com.talvovan.merchant.screen.main.stoplist.component

import com.talvovan.merchant.screen.main.stoplist.StopListController

/**
 * Callback that hands over a StopListController instance.
 */
interface StopListListener {
    fun onStopList(controller: StopListController)
}
