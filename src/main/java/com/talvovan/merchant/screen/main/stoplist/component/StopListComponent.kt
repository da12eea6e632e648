/*
 * The only member takes a StopListController; the component exposes nothing else.
 */
package com.talvovan.merchant.screen.main.stoplist.component

import com.talvovan.merchant.screen.main.stoplist.StopListController

/**
 * Injects a StopListController.
 */
interface StopListComponent {
    fun inject(controller: StopListController)
}
