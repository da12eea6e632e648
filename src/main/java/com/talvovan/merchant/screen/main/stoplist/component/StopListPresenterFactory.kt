/*
 * Builds the stop-list presenter with no arguments and returns it only through its contract type.
 */
package com.talvovan.merchant.screen.main.stoplist.component

import com.talvovan.merchant.screen.main.stoplist.StopListPresenterContract
import com.talvovan.merchant.screen.main.stoplist.StopListPresenter

class StopListPresenterFactory {
    fun createPresenter(): StopListPresenterContract {
        return StopListPresenter()
    }
}
