package com.talvovan.merchant.screen.main.stoplist

/**
 * The stop-list host has no data of its own: its two pages load theirs.
 */
class StopListPresenter : StopListPresenterContract {

    override var view: StopListView? = null
        private set

    override fun attachView(view: StopListView) {
        this.view = view
    }
}
